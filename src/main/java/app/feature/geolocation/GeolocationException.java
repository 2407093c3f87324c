/*
 * Base unchecked error type for geolocation failures, shared by the subtypes below.
 */
package app.feature.geolocation;

public class GeolocationException extends IllegalStateException {
  public GeolocationException() {
    super("");
  }
}
