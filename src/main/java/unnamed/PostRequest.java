/*
 * Extends Payload with a JSON body, and as a RequestCustomizer prepares the connection: method,
 * content type, then the body bytes.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * A POST request with a JSON body, written to the connection before the response is read.
 */
public final class PostRequest extends Payload implements RequestCustomizer {
    public final String body;

    public PostRequest(String url, JSONObject json, INetworkResponseListener listener) {
        super(url, listener);
        // Serialized once here, so later changes to the JSONObject are not sent.
        this.body = json.toString();
    }

    @Override
    public void customize(HttpURLConnection connection) throws IOException {
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        // setDoOutput must come before getOutputStream, or opening the stream throws.
        connection.setDoOutput(true);
        // Opening the output stream connects, so the method and headers must already be set;
        // try-with-resources closes it before the response is read.
        try (OutputStream output = connection.getOutputStream()) {
            output.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
