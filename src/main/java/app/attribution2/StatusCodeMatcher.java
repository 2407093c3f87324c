/*
 * Matches an HTTP error whose status equals the configured code, e.g. code 404 matches only 404
 * responses; a null code or a non-HTTP throwable never matches.
 */
package app.attribution2;

import com.workable.errorhandler.Matcher;

import retrofit2.HttpException;

public final class StatusCodeMatcher implements Matcher {

    @Override
    public final boolean matches(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            Integer expected = this.code;
            if (expected != null && code == expected) {
                return true;
            }
        }

        return false;
    }

    public StatusCodeMatcher(Integer code) {
        this.code = code;
    }

    public final Integer code;

}
