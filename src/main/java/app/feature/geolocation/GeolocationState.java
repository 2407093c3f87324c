/*
 * Empty abstract marker type for location messages sent to the view.
 */
package app.feature.geolocation;

public abstract class GeolocationState {

}
