package app.analytics.event;

/**
 * The field name is used as it stands, and the value is stored unchecked.
 */
public final class PhoneSubmittedEvent {
    public final String phoneNumbaer;

    public PhoneSubmittedEvent(String phoneNumbaer) {
        this.phoneNumbaer = phoneNumbaer;
    }
}
