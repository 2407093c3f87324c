/*
 * Error handler action for expired sessions: a 401 HTTP error clears the stored session through
 * the owning checker and restarts TabsActivity with no uri, and every other error is ignored.
 */
package app.attribution2;

import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.common.util.SessionChecker;

import com.workable.errorhandler.Action;
import com.workable.errorhandler.ErrorHandler;

import retrofit2.HttpException;

public final class SessionErrorHandler implements Action {

    @Override
    public final void execute(Throwable e, ErrorHandler factory) {
        // Only exactly 401 matches; 403 and other codes fall through untouched.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            SessionChecker checker = this.owner;
            checker.usersRepository.clearSession();
            TabsActivity.startWithUri(checker.context, null, null, true);
        }

    }

    public SessionErrorHandler(SessionChecker owner) {
        this.owner = owner;
    }

    public final SessionChecker owner;
}
