/*
 * Pairs a status code with a reader over the response body; the one-argument constructor leaves
 * the reader null.
 */
package net.jalvovia.client;

import java.io.BufferedReader;

// Encapsulate an HTTP stream response.
public class StreamResponse extends ResponseBase {

    public BufferedReader reader;

    public StreamResponse(int statusCode) {
        super(statusCode);
        reader = null;
    }

    public StreamResponse(int statusCode, BufferedReader reader) {
        super(statusCode);
        this.reader = reader;
    }
}
