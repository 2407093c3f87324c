package net.jalvovia.client;

public class HttpException2 extends Exception {
    public HttpException2(final String message) {
        super("HttpException: " + message);
    }
}
