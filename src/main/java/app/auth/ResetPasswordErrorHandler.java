/*
 * Error-handler action for ResetPasswordObserver, chosen by index. Index 0 is bound to code 422:
 * it hides the phone view's progress and shows the first parsed error message as a phone error.
 * Index 1 is the fallback: it posts a LoginErrorEvent with the throwable's message and then runs
 * the presenter's general handleError on the current view.
 */
package app.auth;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.LoginErrorEvent;
import app.mvp.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordErrorHandler implements com.workable.errorhandler.Action {
    public final int index;
    /**
     * Must be a ResetPasswordObserver, because every branch casts it.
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
            ApplicationEventManager applicationEventManager = ((ResetPasswordObserver)this.observer).presenter.applicationEventManager;
            String message = throwable.getMessage();
            if(message == null) {
                message = "";
            }

            org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
            Intrinsics.checkNotNull(message);
            eventBus.post(new LoginErrorEvent(message));
            PhoneNumberPresenter presenter = ((ResetPasswordObserver)this.observer).presenter;
            BaseView currentView = presenter.getView();
            // The current view must be attached; a null view throws before handleError runs.
            Intrinsics.checkNotNull(currentView);
            Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
            presenter.handleError(currentView, throwable);
            return;
        }

        PhoneNumberView progressView = (PhoneNumberView)((ResetPasswordObserver)this.observer).presenter.getView();
        if(progressView != null) {
            progressView.setProgressVisible(false);
        }

        String errorMessage = ((ResetPasswordObserver)this.observer).presenter.helper.parseError(throwable).firstMessage();
        // Without a first message nothing is shown beyond hiding progress.
        if(errorMessage != null) {
            PhoneNumberView phoneNumberView = (PhoneNumberView)((ResetPasswordObserver)this.observer).presenter.getView();
            if(phoneNumberView != null) {
                phoneNumberView.showPhoneError(errorMessage);
            }
        }

    }

    public ResetPasswordErrorHandler(int index, Object observer) {
        this.index = index;
        this.observer = observer;
    }
}
