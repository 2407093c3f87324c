/*
 * Profile screen operations that extend AddressView with completion, update, error and message
 * callbacks.
 */
package app.presentation.account;

import app.auth.AddressView;

public interface ProfileView extends AddressView {
    void onActionComplete();

    void onProfileUpdated();

    void showError(String message);

    void showMessage(String message);
}
