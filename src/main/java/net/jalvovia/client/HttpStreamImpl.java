/*
 * Holds a stream's parts the same way, without method or body: the client, the target URI and the
 * header map, each stored as passed in a final field.
 */
package net.jalvovia.client;

import java.net.URI;
import java.util.Map;

import okhttp3.OkHttpClient;

// A stream that HttpClientImpl made: the long-timeout client it goes through, its target and the
// client's headers.
public class HttpStreamImpl implements HttpStream {
  public final OkHttpClient client;
  public final URI uri;
  public final Map<String, String> headers;

  public HttpStreamImpl(OkHttpClient client, URI uri, Map<String, String> headers) {
    this.client = client;
    this.uri = uri;
    this.headers = headers;
  }
}
