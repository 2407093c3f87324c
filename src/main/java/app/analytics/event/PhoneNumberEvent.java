/*
 * Immutable event holding one phone number string, set at construction.
 */
package app.analytics.event;

public final class PhoneNumberEvent {
    public final String phoneNumber;

    public PhoneNumberEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
