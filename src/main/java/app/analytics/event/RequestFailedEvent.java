/*
 * Immutable event recording a failed request: an id, an error message and an integer code.
 */
package app.analytics.event;

public final class RequestFailedEvent {
    public final long id;

    public final String errorMessage;
    public final int code;

    public RequestFailedEvent(long id, String errorMessage, int code) {
        this.id = id;
        this.errorMessage = errorMessage;
        this.code = code;
    }
}
