/*
 * Sign-in screen contract: WelcomeView plus display of an authentication error.
 */
package app.auth;

public interface SignInView2 extends WelcomeView {
    void showAuthError(String error);
}
