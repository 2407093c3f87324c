/*
 * Runs a reverse-geocoding lookup as a Callable. call builds a Geocoder for the context and locale
 * and returns up to maxResults addresses for the coordinates. The lookup blocks its thread, and
 * any exception passes to the caller.
 */
package app.geocoding

import android.content.Context
import android.location.Address
import android.location.Geocoder
import java.util.Locale
import java.util.concurrent.Callable

class GeocodeTask(
    private val context: Context,
    private val locale: Locale,
    private val latitude: Double,
    private val longitude: Double,
    private val maxResults: Int
) : Callable<List<Address?>?> {

    override fun call(): List<Address?>? {
        return Geocoder(context, locale).getFromLocation(latitude, longitude, maxResults)
    }
}
