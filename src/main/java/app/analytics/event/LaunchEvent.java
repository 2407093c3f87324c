/*
 * Immutable event holding a single timestamp, fixed at construction.
 */
package app.analytics.event;

public final class LaunchEvent {
    public final long timestamp;

    public LaunchEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
