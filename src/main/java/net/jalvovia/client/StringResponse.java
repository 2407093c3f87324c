/*
 * Pairs a status code with a body string, which stays null when built from the status alone.
 */
package net.jalvovia.client;

// Encapsulate an HTTP String response.
public class StringResponse extends ResponseBase {

    public String body;

    public StringResponse(int statusCode) {
        super(statusCode);
        body = null;
    }

    public StringResponse(int statusCode, String body) {
        super(statusCode);
        this.body = body;
    }
}
