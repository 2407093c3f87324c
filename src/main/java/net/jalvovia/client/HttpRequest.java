package net.jalvovia.client;

/**
 * HttpRequest represents a single request to a server.
 * It encapsulates a method (GET/POST), a URL, and an optional body.
 */
public interface HttpRequest {
}
