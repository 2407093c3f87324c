package app.places;

import io.reactivex.functions.Function;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;

/**
 * A mapper from a {@link FetchPlaceResponse} to the wrapped place.
 */
public final class PlaceMapper<T, R> implements Function {
  /**
   * The class keeps no state, so one shared instance serves every caller.
   */
  public static final PlaceMapper INSTANCE = new PlaceMapper();

  @Override
  public Object apply(Object t) {
    // Any other input type throws ClassCastException.
    FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) t;
    return fetchPlaceResponse.getPlace();
  }
}
