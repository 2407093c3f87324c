/*
 * Shared by every request task: the single-thread executor makes tasks run one after another, each
 * task opens its connection through the connector, and each finished task decrements the pending
 * count.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Forter's request dispatcher: sends the queued requests one at a time on its own thread and counts
 * those not yet answered.
 */
public final class ClickProductEvent {
    public final AtomicInteger pendingRequests = new AtomicInteger();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final HttpConnector connector = new HttpConnector(new HttpTransport());

    /**
     * Accepts null and swallows a close failure, so a finally block can call it without throwing a
     * new exception.
     */
    public static void closeConnection(HttpConnector.Connection connection) {
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException ignored) {
            }
        }
    }
}
