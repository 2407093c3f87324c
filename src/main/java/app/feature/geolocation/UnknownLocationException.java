/*
 * Geolocation error subtype; GeolocationSubscriber reports it for any non-resolvable stream error.
 */
package app.feature.geolocation;

public final class UnknownLocationException extends GeolocationException {
}
