/*
 * Verification screen contract: set the code text, and show the sent, verified, error and
 * invalid-code states.
 */
package app.auth;

public interface VerificationView extends AddressView {
    void setCodeText(String code);

    void showCodeSent();

    void showCodeVerified();

    void showError(String message);

    void showInvalidCodeError();
}
