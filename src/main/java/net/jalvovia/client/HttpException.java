/*
 * A checked exception whose message is always the caller's text after the prefix "HttpException:
 * ".
 */
package net.jalvovia.client;

public class HttpException extends Exception {
    public HttpException(final String message) {
        super("HttpException: " + message);
    }
}
