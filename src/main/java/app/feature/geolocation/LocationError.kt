/*
 * Location failure kinds, each with a display message and numeric code that
 * LocationPresenter.showError passes to the view.
 */
package app.feature.geolocation

enum class LocationError(val message: String, val number: Int) {
    PERMISSION_DENIED("Permission denied", 1),
    GEOLOCATION_DISABLED("Geolocation disabled", 2),
    PERMISSION_NEVER_REQUESTED("Permission never requested", 3),
    CANT_GET_LOCATION("Could not get location", 4),

}
