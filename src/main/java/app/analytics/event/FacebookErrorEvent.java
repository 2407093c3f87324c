/*
 * Immutable event wrapping one error message string, set at construction.
 */
package app.analytics.event;

public final class FacebookErrorEvent {
    public final String facebookError;

    public FacebookErrorEvent(String facebookError) {
        this.facebookError = facebookError;
    }
}
