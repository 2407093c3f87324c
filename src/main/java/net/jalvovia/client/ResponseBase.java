/*
 * Holds the HTTP status code shared by string and stream responses.
 */
package net.jalvovia.client;

public abstract class ResponseBase {

  public int statusCode;

  public ResponseBase(final int statusCode) {
    this.statusCode = statusCode;
  }

  public boolean isSuccessful() {
    return (statusCode >= 200 && statusCode < 300);
  }
}
