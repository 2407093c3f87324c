/*
 * Observes the sign-in request of SignInPresenter. On success it hides the progress indicator and
 * passes the response's token and user to the view's showUserProfile. On failure it goes through
 * the base observer's error handling and then posts a ProfileErrorEvent with the error text.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.ProfileErrorEvent;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import com.main.gopuff.data.entity.SignInResponse;

public final class SignInObserver extends BasePresenter.SingleViewObserver {
    public final SignInPresenter presenter;

    public SignInObserver(SignInPresenter signInPresenter, BaseView baseView) {
        signInPresenter.super(baseView);
        this.presenter = signInPresenter;
    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        super.onError(error);
        ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
        // With a null message the text comes from toString; a bare IOException, for example, gives
        // java.io.IOException.
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
        Intrinsics.checkNotNull(message);
        eventBus.post(new ProfileErrorEvent(message));
    }

    @Override
    public void onSuccess(Object value) {
        SignInResponse signInResponse = (SignInResponse) value;
        Intrinsics.checkNotNullParameter(signInResponse, "singInResponse");
        SignInView2 signInView2 = (SignInView2) this.presenter.getView();
        if (signInView2 != null) {
            signInView2.setProgressVisible(false);
        }
        // The view is read a second time and used as the WelcomeView it extends, the interface
        // through which showUserProfile is called.
        WelcomeView welcomeView = (SignInView2) this.presenter.getView();
        if (welcomeView != null) {
            welcomeView.showUserProfile(signInResponse.token, signInResponse.user);
        }
    }
}
