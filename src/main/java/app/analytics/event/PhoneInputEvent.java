/*
 * Immutable event holding a phone number string and a timestamp, both set once at construction.
 */
package app.analytics.event;

public final class PhoneInputEvent {
    public final String phoneNumber;
    public final long timestamp;

    public PhoneInputEvent(String phoneNumbaer, long timestamp) {
        this.phoneNumber = phoneNumbaer;
        this.timestamp = timestamp;
    }
}
