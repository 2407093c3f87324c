/*
 * Completion observer for a verification request. On success it hides progress and tells the view
 * the code is verified. On failure it lets the base observer handle the error first and then posts
 * an ErrorEvent.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.ErrorEvent;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

public final class SessionCompleteObserver extends BasePresenter.CompletableViewObserver {
    public final VerificationPresenter presenter;

    public SessionCompleteObserver(VerificationPresenter verificationPresenter, BaseView baseView) {
        verificationPresenter.super(baseView);
        this.presenter = verificationPresenter;
    }

    @Override
    public void onComplete() {
        VerificationView verificationView = (VerificationView) this.presenter.getView();
        if (verificationView != null) {
            verificationView.setProgressVisible(false);
        }
        // The view is looked up again for the second call, so each view step is skipped separately
        // when the view is gone.
        VerificationView resultView = this.presenter.getView();
        if (resultView != null) {
            resultView.showCodeVerified();
        }
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        super.onError(error);
        ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
        String message = error.getMessage();
        org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
        // A Throwable without a message falls back to toString, which gives just its class name,
        // so the event text is never null.
        if (message == null) {
            message = error.toString();
        }
        eventBus.post(new ErrorEvent(message));
    }
}
