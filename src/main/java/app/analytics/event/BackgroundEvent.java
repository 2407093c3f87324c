/*
 * Immutable event holding a single timestamp, fixed at construction.
 */
package app.analytics.event;

public final class BackgroundEvent {
    public final long timestamp;

    public BackgroundEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
