/*
 * Error-handler action for ProfileUpdateObserver, chosen by index. Index 0 is bound to code 422:
 * it hides progress, parses the error and, if there is a first message, passes it with the
 * profileId to the presenter's submitEmail. Index 1 is the otherwise branch: it posts a
 * SignupErrorEvent with the throwable's message and then defers to the presenter's general
 * handleError.
 */
package app.auth;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.SignupErrorEvent;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorHandler implements com.workable.errorhandler.Action {
    public final int index;
    /**
     * Must be a ProfileUpdateObserver, because both branches cast it.
     */
    public final Object observer;

    @Override
    public final void execute(Throwable throwable, com.workable.errorhandler.ErrorHandler matcher) {
        int handlerIndex = this.index;
        if(handlerIndex != 0) {
            if(handlerIndex != 1) {
                // Any index other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            ApplicationEventManager applicationEventManager = ((ProfileUpdateObserver)this.observer).presenter.applicationEventManager;
            // As in ResetPasswordErrorHandler, a null message is replaced with "".
            String message = throwable.getMessage();
            if (message == null) {
                message = "";
            }
            org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
            Intrinsics.checkNotNull(message);
            eventBus.post(new SignupErrorEvent(message));
            ProfileUpdateObserver profileObserver = (ProfileUpdateObserver)this.observer;
            BasePresenter presenter = profileObserver.presenter;
            EmailView emailView = profileObserver.emailView;
            Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
            // handleError receives the observer's emailView, not whatever view the presenter
            // currently holds.
            presenter.handleError(emailView, throwable);
            return;
        }

        ((ProfileUpdateObserver)this.observer).emailView.setProgressVisible(false);
        String errorMessage = ((ProfileUpdateObserver)this.observer).presenter.helper.parseError(throwable).firstMessage();
        // An error with no parsed first message ends with progress hidden and no message shown.
        if(errorMessage != null) {
            ProfileUpdateObserver profileObserver = (ProfileUpdateObserver)this.observer;
            profileObserver.presenter.submitEmail(profileObserver.profileId, errorMessage);
        }

    }

    public ProfileErrorHandler(int index, Object observer) {
        this.index = index;
        this.observer = observer;
    }
}
