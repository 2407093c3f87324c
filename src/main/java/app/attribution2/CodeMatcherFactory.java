/*
 * Turns a status code, which must be an Integer or the cast fails, into a matcher that accepts
 * HTTP errors with exactly that code.
 */
package app.attribution2;

import com.workable.errorhandler.Matcher;
import com.workable.errorhandler.MatcherFactory;

public final class CodeMatcherFactory<T> implements MatcherFactory {

    @Override
    public Matcher build(Object statusCode) {
        Integer code = (Integer) statusCode;
        return new StatusCodeMatcher(code);
    }

    public static final CodeMatcherFactory INSTANCE = new CodeMatcherFactory<>();
}
