/*
 * Immutable event storing its constructor argument as the phone number string.
 */
package app.analytics.event;

public final class PhoneSubmittedEvent {
    public final String phoneNumber;

    public PhoneSubmittedEvent(String phoneNumbaer) {
        this.phoneNumber = phoneNumbaer;
    }
}
