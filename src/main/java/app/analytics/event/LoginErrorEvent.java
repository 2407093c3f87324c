/*
 * Immutable event wrapping one error message string, set at construction.
 */
package app.analytics.event;

public final class LoginErrorEvent {
    public final String error;

    public LoginErrorEvent(String error) {
        this.error = error;
    }
}
