/*
 * Phone screen contract that adds a phone error and a phone number display to AddressView.
 */
package app.auth;

public interface PhoneNumberView extends AddressView {
    void showPhoneError(String error);

    void showPhoneNumber(String phoneNumber);
}
