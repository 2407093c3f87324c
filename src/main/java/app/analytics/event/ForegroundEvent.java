/*
 * Immutable event holding a single timestamp, fixed at construction.
 */
package app.analytics.event;

public final class ForegroundEvent {
    public final long timestamp;

    public ForegroundEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
