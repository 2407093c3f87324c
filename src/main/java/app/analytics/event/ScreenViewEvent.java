/*
 * Immutable event holding a timestamp and a screen name, both set at construction.
 */
package app.analytics.event;

public final class ScreenViewEvent {
    public final long timestamp;
    public final String screen;

    public ScreenViewEvent(long timestamp, String screen) {
        this.timestamp = timestamp;
        this.screen = screen;
    }
}
