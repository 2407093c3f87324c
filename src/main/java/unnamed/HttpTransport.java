/*
 * Opens plain URL connections and copies header maps onto them.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens the HTTP connections that HttpConnector wraps.
 */
public class HttpTransport {
    public HttpURLConnection open(String url) throws IOException {
        // The cast holds for http and https URLs; a malformed URL throws MalformedURLException, an
        // IOException.
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        // A null map sets no headers.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // setRequestProperty replaces any earlier value under the same key.
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
    }
}
