/*
 * Immutable event wrapping one error message string, set at construction.
 */
package app.analytics.event;

public final class PasswordErrorEvent {
    public final String error;

    public PasswordErrorEvent(String error) {
        this.error = error;
    }
}
