/*
 * Matches HTTP errors whose status is 500 or higher, e.g. 503; non-HTTP throwables and 4xx codes
 * never match.
 */
package app.attribution2;

import com.workable.errorhandler.Matcher;

import retrofit2.HttpException;

public final class ServerErrorPredicate implements Matcher {

    @Override
    public final boolean matches(Throwable e) {
        return e instanceof HttpException && ((HttpException) e).code() >= 500;
    }

    public static final ServerErrorPredicate INSTANCE = new ServerErrorPredicate();
}
