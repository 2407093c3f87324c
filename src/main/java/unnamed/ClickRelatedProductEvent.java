/*
 * Takes the status code from the open connection first, then drains its input stream as UTF-8 text
 * in chunks of up to 4096 chars.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A response from Forter's servers: the status code (-1 when the reply was not valid HTTP) and the
 * body, read whole from the connection's stream.
 */
public final class ClickRelatedProductEvent {
    public final int statusCode;
    public final String body;

    public ClickRelatedProductEvent(HttpConnector.Connection connection) throws IOException {
        this.statusCode = connection.connection.getResponseCode();
        StringBuilder builder = new StringBuilder();
        // With no input stream the body is left with no characters.
        if (connection.input != null) {
            BufferedReader reader = StreamUtils.toReader(connection.input);
            char[] buffer = new char[4096];
            // read returns -1 only at end of stream and may fill less than the buffer, so only
            // count chars are appended.
            for (int count; (count = reader.read(buffer)) != -1; ) {
                builder.append(buffer, 0, count);
            }
        }
        this.body = builder.toString();
    }
}
