/*
 * Enumerates the two HTTP methods a request can be created with.
 */
package net.jalvovia.client;

// Simple enumed HTTP method type.
public enum HttpMethod {
    GET, POST
}
