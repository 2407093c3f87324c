/*
 * Immutable event wrapping one error message string, set at construction.
 */
package app.analytics.event;

public final class ProfileErrorEvent {
    public final String error;

    public ProfileErrorEvent(String error) {
        this.error = error;
    }
}
