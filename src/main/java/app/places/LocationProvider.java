package app.places;

import io.reactivex.Completable;
import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;

import app.places.location.LocationContext;
import app.location.LastLocationObservable;
import app.location.LocationSettingsChecker;
import app.location.LocationUpdatesObservable;

/**
 * A provider that encapsulates Google Places, and geolocation for resolving the
 * user's current location.
 */
public final class LocationProvider {
  public final PlacesClient placesClient;

  /**
   * @param context
   *   A wrapped {@link android.content.Context} of the application
   * @param clock
   *   A keeper of the current time
   */
  public LocationProvider(LocationContext context, Clock clock) {
    super();
    this.context = context;
    this.clock = clock;
    // The client is created once, from the wrapped application context, and kept for the
    // provider's lifetime.
    PlacesClient createClient = Places.createClient(this.context.context);
    this.placesClient = createClient;
  }

  /**
   * A check, upon subscription, for location settings against the given
   * {@link LocationRequest location request} parameters, failing if the device
   * does not satisfy them. Then, an attempt to receive the last known location,
   * falling back to requesting the current location. Once established, the
   * current location is emitted.
   *
   * @param locationRequest
   *   The details of the location retrieval request
   * @return
   *   A cold stream of the current location upon subscription
   */
  @SuppressLint({"MissingPermission"})
  public final Observable<Location>
  checkSettingsAndLocate(
    final LocationRequest locationRequest) {
    // The settings request is built from a one-element list holding only this request.
    ArrayList<LocationRequest> requests = new ArrayList<>();
    requests.add(locationRequest);
    LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests)
      .setAlwaysShow(true).build();

    Completable checkLocationSettings = Completable.create(
      new LocationSettingsChecker(settingsRequest, this.context));
    // requestLocationUpdates runs now, while the chain is built, and its result goes to
    // switchIfEmpty. Stale locations go through LocationOrFallback, which calls it again with the
    // same request.
    Observable<Location> switchIfEmpty = Observable.create(new LastLocationObservable(this.context))
      .flatMap(new LocationOrFallback(this, locationRequest)).switchIfEmpty(
        requestLocationUpdates(locationRequest));
    // The settings check and the location chain are given to the wrapper as its first and second
    // arguments.
    Observable<Location> checkLocationSettings2 = checkLocationSettings.andThen(
      switchIfEmpty);
    return checkLocationSettings2;
  }

  /**
   * An update of the device's {@link Location} at intervals set by the given
   * {@link LocationRequest parameters}.
   *
   * @param locationRequest
   *   The parameters of the request for an updated location
   * @return
   *   A stream of updated locations, if any, limited by the request parameter
   *   {@link LocationRequest#f requested number of updates}
   * @see LocationUpdatesObservable
   */
  public final Observable<Location> requestLocationUpdates(
    LocationRequest locationRequest) {
    Observable<Location> onSubscribe = Observable.create(new LocationUpdatesObservable
      (locationRequest, this.context));
    Observable<Location> observable = onSubscribe;
    // Only a count from 1 to Integer.MAX_VALUE - 1 is passed to take. Zero, negatives and
    // Integer.MAX_VALUE leave the stream unlimited. A count of 1 becomes take(1).
    int requestedNumerOfUpdates = locationRequest.getNumUpdates();

    return ((requestedNumerOfUpdates > 0)
      && (requestedNumerOfUpdates < 0x7FFFFFFF))
      ? observable.take((long) requestedNumerOfUpdates) : observable;
  }

  public final LocationContext context;

  public final Clock clock;
}
