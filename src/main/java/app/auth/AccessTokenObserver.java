/*
 * Handles a successful sign-in response for its presenter by hiding the view's progress indicator
 * and then passing the response token to the view's showWarning. The view is fetched from the
 * presenter again for each step, so each step is skipped on its own when no view is attached.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import com.main.gopuff.data.entity.SignInResponse;

public final class AccessTokenObserver extends BasePresenter.SingleViewObserver {
    public final GoogleSignInPresenter presenter;

    public AccessTokenObserver(GoogleSignInPresenter googleSignInPresenter, BaseView baseView) {
        googleSignInPresenter.super(baseView);
        this.presenter = googleSignInPresenter;
    }

    @Override
    public void onSuccess(Object value) {
        SignInResponse signInResponse = (SignInResponse) value;
        Intrinsics.checkNotNullParameter(signInResponse, "signInResponse");
        SignInView signInView = (SignInView) this.presenter.getView();
        if (signInView != null) {
            signInView.setProgressVisible(false);
        }
        SignInView tokenView = this.presenter.getView();
        if (tokenView != null) {
            String token = signInResponse.token;
            // A response without a token fails here with an exception, before showWarning is
            // reached.
            Intrinsics.checkNotNull(token);
            tokenView.showWarning(token);
        }
    }
}
