/*
 * Immutable event wrapping one error message string, set at construction.
 */
package app.analytics.event;

public final class SignupErrorEvent {
    public final String error;

    public SignupErrorEvent(String error) {
        this.error = error;
    }
}
