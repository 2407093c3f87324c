package app.geocoding;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.places.location.LocationContext;

/**
 * An asynchronous {@link Geocoder geocoding} operation.
 */
public final class GeocodingCallable implements Callable {
  public final LocationContext context;
  public final String locationName;
  public final int maxResults;
  public final LatLngBounds bounds;
  public final Locale locale;

  /**
   * @param context
   *   A wrapped {@link android.content.Context} of the application
   * @param locationName
   *   The name of the location being searched for
   * @param maxResults
   *   The maximum number of results the consumer desires back
   * @param bounds
   *   The rectangle the location is expected to be located within, to limit
   *   search, or null
   * @param locale
   *   The {@link Locale} to get localized address information, or null
   */
  public GeocodingCallable(LocationContext context, String locationName, int
      maxResults, LatLngBounds bounds, Locale locale) {
    this.context = context;
    this.locationName = locationName;
    this.maxResults = maxResults;
    this.bounds = bounds;
    this.locale = locale;
  }

  /**
   * The geocoding operation.
   *
   * @return
   *   A list of addresses matching the parameters of the configured geocoding
   *   search
   */
  @Override
  public Object call() throws IOException {
    // A null locale uses the constructor without a locale, so the device's default locale applies.
    // Geocoder lookups can throw IOException, which call passes on.
    Geocoder geocoder = this.locale != null ? new Geocoder(this.context.context,
      this.locale) : new Geocoder(this.context.context);
    // The southwest corner supplies the lower-left latitude and longitude, and the northeast
    // corner the upper-right, in the order Geocoder expects. Without bounds the search is not
    // limited to an area.
    List<Address> it = this.bounds != null ? geocoder.getFromLocationName
      (this.locationName, this.maxResults, this.bounds.southwest.latitude,
       this.bounds.southwest.longitude, this.bounds.northeast.latitude,
       this.bounds.northeast.longitude) : geocoder.getFromLocationName
      (this.locationName, this.maxResults);
    return it;
  }
}
