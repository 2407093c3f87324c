/*
 * Unwraps a Places autocomplete response into its prediction list, as a stateless RxJava function
 * that is shared through one instance.
 */
package app.places;

import io.reactivex.functions.Function;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/**
 * A mapper from a {@link FindAutocompletePredictionsResponse} to the wrapped
 * predictions.
 */
public final class AutocompletePredictionsMapper<T, R> implements Function {
  public static final AutocompletePredictionsMapper INSTANCE = new
    AutocompletePredictionsMapper();

  @Override
  public Object apply(Object t) {
    // An argument of any other type throws ClassCastException here.
    FindAutocompletePredictionsResponse it = (FindAutocompletePredictionsResponse)
      t;
    return it.getAutocompletePredictions();
  }
}
