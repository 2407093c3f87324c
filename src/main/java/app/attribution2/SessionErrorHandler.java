package app.attribution2;

import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.common.util.SessionChecker;

import app.error.ErrorHandler;
import app.error.ErrorMatcherFactory;

import retrofit2.HttpException;

public final class SessionErrorHandler implements ErrorHandler {

    @Override
    public final void handle(Throwable e, ErrorMatcherFactory factory) {
        // Only HTTP 401 is handled, and every other error is ignored. The session is cleared
        // before the tabs screen starts.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            SessionChecker checker = this.owner.sessionChecker;
            checker.usersRepository.clearSession();
            TabsActivity.startWithUri(checker.context, null, null, true);
        }

    }

    public SessionErrorHandler(SessionCheckerRef owner) {
        this.owner = owner;
    }

    public final SessionCheckerRef owner;
}
