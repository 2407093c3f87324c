package app.attribution2;

import app.error.ErrorMatcher;
import app.error.MatcherFactory;

public final class CodeMatcherFactory<T> implements MatcherFactory {

    @Override
    public ErrorMatcher create(Object statusCode) {
        // A non-Integer argument throws ClassCastException. A null argument yields a matcher that
        // never matches.
        Integer code = (Integer) statusCode;
        return new StatusCodeMatcher(code);
    }

    public static final CodeMatcherFactory INSTANCE = new CodeMatcherFactory<>();
}
