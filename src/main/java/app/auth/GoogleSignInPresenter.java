/*
 * Presenter for Google sign-in. Attaching a view builds a Google Sign-In client from the helper's
 * options and asks the view to launch its sign-in intent. The result comes back through
 * handleSignInResult, which checks connectivity and treats a missing server auth code as a
 * cancellation. Otherwise it exchanges the code through the AuthRepository's userService, runs the
 * signInSaver consumer on success, and passes the outcome to AccessTokenObserver.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;

import app.account.flow.AuthRepository;
import app.account.support.GoogleSignInHelper;
import app.auth.prefs.NetworkManager;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.request.user.SignInWithGoogleParams;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInPresenter extends ViewBoundPresenter<SignInView> {
    public final NetworkManager networkManager;
    public final AuthRepository usersRepository;
    /**
     * Supplies signInOptions, which must be non-null by the time setView runs.
     */
    public final GoogleSignInHelper googleSignInManager;

    @Override
    public void setView(SignInView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getView is read after super.setView, so the launch targets the view the base class now
        // holds.
        super.setView(view);
        SignInView signInView = this.getView();
        if (signInView != null) {
            GoogleSignInHelper googleSignInManager = this.googleSignInManager;
            Context context = signInView.getViewContext();
            Objects.requireNonNull(googleSignInManager);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            GoogleSignInOptions signInOptions = googleSignInManager.signInOptions;
            // A null signInOptions throws NullPointerException with the message "null reference"
            // before any client is built.
            Objects.requireNonNull(signInOptions, "null reference");
            Intent signInIntent = GoogleSignIn.getClient(context, signInOptions).getSignInIntent();
            Intrinsics.checkNotNullExpressionValue(signInIntent, "createGoogleClient(context).signInIntent");
            // The intent is launched from setView itself, so attaching a view again starts sign-in
            // again.
            signInView.launchSignInIntent(signInIntent);
        }
    }

    public final void handleSignInResult(GoogleSignInAccount account) {
        // A null account yields a null auth code, which is later handled like a cancelled sign-in.
        String authCode = account != null? account.getServerAuthCode(): null;
        // Connectivity is checked before the auth code, so an offline user sees the network error
        // even after cancelling.
        if (!this.networkManager.isConnected()) {
            SignInView signInView = (SignInView)this.getView();
            // With no view the offline path falls through and the method ends without any action.
            if (signInView != null) {
                BaseView currentView = this.getView();
                Intrinsics.checkNotNull(currentView);
                String message = ((SignInView)currentView).getViewContext().getString(R.string.network_error);
                Intrinsics.checkNotNullExpressionValue(message, "view!!.viewContext.getSt\u2026g(R.string.network_error)");
                signInView.showError(message);
                return;
            }
        } else {
            if (authCode == null) {
                SignInView cancelledView = (SignInView)this.getView();
                if (cancelledView != null) {
                    cancelledView.onSignInCancelled();
                }

                return;
            }

            BaseView progressView = (SignInView)this.getView();
            if (progressView != null) {
                progressView.setProgressVisible(true);
            }

            AuthRepository usersRepository = this.usersRepository;
            SignInWithGoogleParams signInWithGoogleParams = new SignInWithGoogleParams(authCode);
            Objects.requireNonNull(usersRepository);
            Intrinsics.checkNotNullParameter(signInWithGoogleParams, "params");
            // applySingleSchedulers wraps the service call, and doOnSuccess runs signInSaver
            // before AccessTokenObserver receives the response.
            io.reactivex.Single signInSingle = usersRepository.applySingleSchedulers(usersRepository.userService.signInWithGoogle(signInWithGoogleParams)).doOnSuccess(usersRepository.signInSaver);
            Intrinsics.checkNotNullExpressionValue(signInSingle, "prepareSingle(userServic\u2026s(signInResponseConsumer)");
            BaseView observerView = this.getView();
            // The view must be attached here; a null view throws before subscribe, so no request
            // is made.
            Intrinsics.checkNotNull(observerView);
            signInSingle.subscribe(new AccessTokenObserver(this, observerView));
        }

    }

    public GoogleSignInPresenter(NetworkManager networkManager, AuthRepository usersRepository, GoogleSignInHelper googleSignInManager) {
        super();
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(googleSignInManager, "googleSignInManager");
        this.networkManager = networkManager;
        this.usersRepository = usersRepository;
        this.googleSignInManager = googleSignInManager;
    }
}
