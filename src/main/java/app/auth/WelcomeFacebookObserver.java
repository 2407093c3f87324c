/*
 * Single observer for the sign-in response of a WelcomePresenter. On success it hides progress,
 * passes the token and user to the view, and reports a duration when stopping the
 * EVENT_FACEBOOK_SESSION_CREATED timer yields a value. On error it runs the base handling and then
 * posts a ProfileErrorEvent.
 */
package app.auth;

import com.main.gopuff.data.entity.SignInResponse;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.AuthProvider;
import app.analytics.event.ProfileErrorEvent;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.timing.EventTimer;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFacebookObserver extends BasePresenter.SingleViewObserver {
    public final WelcomePresenter presenter;

    @Override
    public void onSuccess(Object item) {
        SignInResponse singInResponse = (SignInResponse) item;
        Intrinsics.checkNotNullParameter(singInResponse, "singInResponse");
        WelcomeView view = (WelcomeView)this.presenter.getView();
        if (view != null) {
            view.setProgressVisible(false);
        }

        view = (WelcomeView)this.presenter.getView();
        if (view != null) {
            view.showUserProfile(singInResponse.token, singInResponse.user);
        }

        // A null result from stopping the timer skips the duration event.
        Number stopEvent = EventTimer.stop("EVENT_FACEBOOK_SESSION_CREATED");
        if (stopEvent != null) {
            long duration = stopEvent.longValue();
            this.presenter.applicationEventManager.postOrderEvent(duration, AuthProvider.Facebook);
        }

    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Base error handling runs first, then the analytics event.
        super.onError(e);
        ApplicationEventManager applicationEventManager = this.presenter.applicationEventManager;
        // Falls back to toString when the message is null; for example, a NullPointerException
        // with no message reports its class name.
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
        Intrinsics.checkNotNull(message);
        eventBus.post(new ProfileErrorEvent(message));
    }

    public WelcomeFacebookObserver(WelcomePresenter presenter, BaseView baseView) {
        presenter.super(baseView);
        this.presenter = presenter;
    }
}
