/*
 * Geolocation error subtype with no extra state, told apart only by its class.
 */
package app.feature.geolocation;

public final class LocationUnavailableException extends GeolocationException {
}
