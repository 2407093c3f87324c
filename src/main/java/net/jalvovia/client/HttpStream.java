package net.jalvovia.client;

/**
 * HttpStream represents a single stream to a server.
 */
public interface HttpStream {
}
