/*
 * Declares how callers get one-off request objects and long-lived stream objects for a URI, and a
 * close call that releases pooled connection resources.
 */
package net.jalvovia.client;

import java.net.URI;

// Interface for performing HTTP requests.
public interface HttpClient {

  /**
   * Create a new, arbitrary HttpRequest.
   *
   * @param url    The endpoint URL.
   * @param method An HttpMethod (GET or POST).
   * @param body   Optional request body.
   * @return An object which represents a single request.
   */
  HttpRequest newRequest(URI url, HttpMethod method, String body);

  /**
   * Create a new empty HttpRequest.
   *
   * @param url    The endpoint URL.
   * @param method An HttpMethod (GET or POST).
   * @return An object which represents a single request.
   */
  HttpRequest newRequest(URI url, HttpMethod method);

  /**
   * Takes no method or body, unlike newRequest.
   */
  HttpStream newStream(URI url);

  void close();
}
