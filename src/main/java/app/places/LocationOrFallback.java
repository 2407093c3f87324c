package app.places;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

/**
 * A {@link Location} emitter falling back to a
 * {@link LocationProvider#requestLocationUpdates(LocationRequest) continuous
 * location updates} search in the case that the last known location was long
 * ago enough that new data is desired.
 */
public final class LocationOrFallback<T, R> implements Function {
  public final LocationProvider locator;
  public final LocationRequest locationRequest;

  /**
   * @param locator
   *   A location provider
   * @param locationRequest
   *   The {@link LocationRequest} detailing the parameters of updates, should
   *   the last known location be out of date.
   */
  public LocationOrFallback(LocationProvider locator, LocationRequest
      locationRequest) {
    this.locator = locator;
    this.locationRequest = locationRequest;
  }

  @Override
  public Object apply(Object locationObj) {
    // A null argument throws NullPointerException at getTime. getTime and currentTimeMillis are
    // both epoch milliseconds. Math.abs also accepts a fix up to two minutes ahead of the clock. A
    // fix 90000 ms old is emitted; one 150000 ms old requests updates instead.
    Location location = (Location) locationObj;
    // A location less than two minutes old is emitted as it is
    return Math.abs(location.getTime() - System.currentTimeMillis()) < 120000
      ? Observable.just(location) : this.locator.requestLocationUpdates
      (this.locationRequest);
  }

}
