/*
 * Immutable event carrying one error string, assigned once by the constructor.
 */
package app.analytics.event;

public final class ErrorEvent {
    public final String error;

    public ErrorEvent(String error) {
        this.error = error;
    }
}
