/*
 * Holds one request's parts in final public fields, stored exactly as passed: the OkHttp client,
 * target URI, method, body and header map. The map is kept by reference, so later changes to it
 * show here.
 */
package net.jalvovia.client;

import java.net.URI;
import java.util.Map;

import okhttp3.OkHttpClient;

// A request that HttpClientImpl made: the client it goes through, its target, method, body and
// the client's headers.
public class HttpRequestImpl implements HttpRequest {
  public final OkHttpClient client;
  public final URI uri;
  public final HttpMethod method;
  public final String body;
  public final Map<String, String> headers;

  public HttpRequestImpl(OkHttpClient client, URI uri, HttpMethod method, String body, Map<String, String> headers) {
    this.client = client;
    this.uri = uri;
    this.method = method;
    this.body = body;
    this.headers = headers;
  }
}
