/*
 * Immutable event holding a timestamp and a user email, both set at construction.
 */
package app.analytics.event;

public final class LoginEvent {
    public final long timestamp;
    public final String userEmail;

    public LoginEvent(long timestamp, String userEmail) {
        this.timestamp = timestamp;
        this.userEmail = userEmail;
    }
}
