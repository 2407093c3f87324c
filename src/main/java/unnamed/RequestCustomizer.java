/*
 * A RequestInterceptor that works on the raw connection; its IOException reaches the caller.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Sets up a connection (method, headers, body) before its response is read.
 */
public interface RequestCustomizer extends RequestInterceptor {
    void customize(HttpURLConnection connection) throws IOException;
}
