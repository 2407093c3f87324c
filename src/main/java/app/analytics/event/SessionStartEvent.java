/*
 * Immutable event holding a single timestamp, fixed at construction.
 */
package app.analytics.event;

public final class SessionStartEvent {
    public final long timestamp;

    public SessionStartEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
