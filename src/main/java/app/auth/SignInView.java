/*
 * View contract for showing sign-in errors and warnings, reporting cancellation, and launching the
 * sign-in Intent.
 */
package app.auth;

import android.content.Intent;

import app.mvp.BaseView;

public interface SignInView extends BaseView {

    void showError(String error);

    void showWarning(String warning);

    void onSignInCancelled();

    void launchSignInIntent(Intent signInIntent);
}
