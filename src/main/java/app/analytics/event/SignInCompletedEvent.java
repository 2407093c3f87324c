/*
 * Immutable event holding a timestamp, a user email and a duration, all set once in the
 * constructor.
 */
package app.analytics.event;

public final class SignInCompletedEvent {
    public final long timestamp;
    public final String userEmail;
    public final long duration;

    public SignInCompletedEvent(long timestamp, String userEmail, long duration) {
        this.timestamp = timestamp;
        this.userEmail = userEmail;
        this.duration = duration;
    }
}
