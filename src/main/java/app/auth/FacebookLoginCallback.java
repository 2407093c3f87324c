/*
 * Receives login results for a WelcomeFragment and drives its WelcomePresenter. Cancel and error
 * are ignored. On success it posts a SearchEvent and then takes one of three paths: it shows a
 * network-error title when offline, shows a cancelled-login title when the token is null, or
 * starts sign-in with the token through the presenter's AuthRepository, with
 * WelcomeFacebookObserver receiving the response.
 */
package app.auth;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.SignInResponse;
import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams;

import app.account.flow.AuthRepository;
import app.analytics.event.SearchEvent;
import app.mvp.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginCallback implements FacebookLoginFragment.FacebookLoginCallback {
    public final WelcomeFragment fragment;

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String message) {
        // The message is only null-checked; no UI reacts to login errors.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    @Override
    public void onSuccess(String accessToken) {
        WelcomePresenter welcomePresenter = this.fragment.welcomePresenter;
        if (welcomePresenter == null) {
            // welcomePresenter must be set before any callback arrives; if it is still null this
            // throws UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("welcomePresenter");
            throw null;
        } else {
            WelcomePresenter presenter = welcomePresenter;
            // The SearchEvent is posted before the connectivity check, so it is sent even when
            // sign-in then stops offline or as cancelled.
            presenter.applicationEventManager.eventBus.post(new SearchEvent());
            BaseView currentView;
            String message;
            if (!presenter.networkManager.isConnected()) {
                WelcomeView networkErrorView = (WelcomeView)presenter.getView();
                // With no attached view the offline case returns silently.
                if (networkErrorView == null) {
                    return;
                }

                currentView = presenter.getView();
                Intrinsics.checkNotNull(currentView);
                message = ((WelcomeView)currentView).getViewContext().getString(R.string.network_error);
                Intrinsics.checkNotNullExpressionValue(message, "view!!.viewContext.getSt\u2026g(R.string.network_error)");
                networkErrorView.showTitle(message);
            } else if (accessToken != null) {
                WelcomeView progressView = (WelcomeView)presenter.getView();
                if (progressView != null) {
                    // Progress is shown before subscribing, and WelcomeFacebookObserver's
                    // onSuccess hides it again.
                    progressView.setProgressVisible(true);
                }

                AuthRepository usersRepository = presenter.usersRepository;
                io.reactivex.Single<SignInResponse> signInSingle = usersRepository.signInWithFacebook(new SignInWithFacebookParams(accessToken));
                currentView = presenter.getView();
                // The observer is bound to the current view, so a missing view throws here before
                // any sign-in request is subscribed.
                Intrinsics.checkNotNull(currentView);
                signInSingle.subscribe(new WelcomeFacebookObserver(presenter, currentView));
            } else {
                WelcomeView cancelledView = (WelcomeView)presenter.getView();
                if (cancelledView == null) {
                    return;
                }

                currentView = presenter.getView();
                Intrinsics.checkNotNull(currentView);
                message = ((WelcomeView)currentView).getViewContext().getString(R.string.error_message_facebook_login_canceled);
                Intrinsics.checkNotNullExpressionValue(message, "view!!.viewContext.getSt\u2026_facebook_login_canceled)");
                cancelledView.showTitle(message);
            }

        }
    }

    public FacebookLoginCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }
}
