/*
 * Dagger factory that builds a new LocationPresenter on every get call, fetching an
 * AppStateListener and a LocationProvider from their providers at that moment.
 */
package app.feature.geolocation;

import dagger.internal.Factory;

import com.main.gopuff.presentation.common.util.AppStateListener;

import javax.inject.Provider;

import app.places.LocationProvider;

public final class GeolocationPresenterFactory implements Factory {
  public final Provider<AppStateListener> appStateListenerProvider;
  /**
   * Source of the LocationProvider, passed as the presenter's second constructor argument.
   */
  public final Provider<LocationProvider> serializerProvider;

  public GeolocationPresenterFactory(final Provider<AppStateListener> appStateListenerProvider, final Provider<LocationProvider> serializerProvider) {
    this.appStateListenerProvider = appStateListenerProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public LocationPresenter get() {
    return new LocationPresenter(this.appStateListenerProvider.get(), this.serializerProvider.get());
  }
}
