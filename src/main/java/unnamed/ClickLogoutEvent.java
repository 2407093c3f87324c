/*
 * One task on the dispatcher's executor for one payload: it opens the connection through the
 * dispatcher's connector, reads the response fully and hands it to the payload's listener. In
 * every outcome it closes the connection and lowers the dispatcher's pending count.
 */
package unnamed;

import java.io.IOException;

/**
 * Sends one queued request and hands the response to the request's listener; a request that fails
 * gets no response.
 */
public final class ClickLogoutEvent implements Runnable {
    public final ClickProductEvent dispatcher;
    public final Payload payload;

    public ClickLogoutEvent(ClickProductEvent dispatcher, Payload payload) {
        this.dispatcher = dispatcher;
        this.payload = payload;
    }

    @Override
    public void run() {
        HttpConnector.Connection connection = null;
        try {
            // Only a PostRequest carries a body; every other payload passes null.
            RequestInterceptor body = payload instanceof PostRequest ? (PostRequest) payload : null;
            connection = dispatcher.connector.openConnection(payload.url, payload.headers, body);
            // The constructor reads status and whole body, so an IOException here skips the
            // listener.
            ClickRelatedProductEvent response = new ClickRelatedProductEvent(connection);
            if (payload.listener != null) {
                payload.listener.onResponse(payload, response);
            }
        } catch (IOException ignored) {
        } finally {
            // Null-tolerant, so it also covers an openConnection that threw.
            ClickProductEvent.closeConnection(connection);
            // Done in finally, so a failed request or a listener exception still lowers the count.
            dispatcher.pendingRequests.decrementAndGet();
        }
    }
}
