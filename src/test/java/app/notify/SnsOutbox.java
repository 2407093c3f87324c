/*
 * Every instance shares the one static queue, which keeps its entries across tests unless a test
 * drains it.
 */
package app.notify;

import com.amazonaws.Request;
import com.amazonaws.Response;
import com.amazonaws.handlers.RequestHandler2;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Every SNS client the app builds loads this handler (test resource com/amazonaws/services/sns/request.handler2s):
 * it keeps each publish request's parameters and stops the request before it is signed and sent, so no test
 * reaches Amazon's servers. The stopped publish fails as a network error would.
 */
public class SnsOutbox extends RequestHandler2 {
    /**
     * A blocking queue lets a test wait with poll or take for a publish made on another thread.
     */
    public static final BlockingQueue<Map<String, String>> published = new LinkedBlockingQueue<>();

    @Override
    public void beforeRequest(Request<?> request) {
        // The parameters are queued before the throw, so a request is recorded even though it goes
        // no further.
        published.add(request.getParameters());
        throw new IllegalStateException("SNS is not reachable from tests");
    }

    @Override
    public void afterResponse(Request<?> request, Response<?> response) {
    }

    @Override
    public void afterError(Request<?> request, Response<?> response, Exception e) {
    }
}
