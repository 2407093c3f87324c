/*
 * Email screen contract: a confirmation-sent message passed as a Bundle, the phone number, an
 * email error, and progress.
 */
package app.auth;

import android.os.Bundle;

public interface EmailView extends AddressView {
    void showConfirmCodeWasSentMessage(Bundle bundle);

    void showPhoneNumber(String phoneNumber);

    void showEmailError(String error);

    void showProgress();
}
