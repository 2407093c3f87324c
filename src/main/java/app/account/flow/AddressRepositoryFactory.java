/*
 * Dagger factory that builds an AddressRepository from five providers. Each get() call asks every
 * provider for its current instance and returns a new repository. This factory caches nothing
 * itself, so single-instance behavior depends on how its result is reused.
 */
package app.account.flow;

import app.account.support.SessionManager;
import app.data.mapping.AddressMapper;
import app.places.LocationProvider;
import app.storage.prefs.PrefManager;

import com.main.gopuff.data.source.api.AddressesService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressRepositoryFactory implements Factory<AddressRepository> {

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<AddressMapper> addressParserProvider;

  public final Provider<LocationProvider> locationProviderProvider;

  public final Provider<AddressesService> addressesServiceProvider;

  public final Provider<PrefManager> prefsProvider;

  public AddressRepositoryFactory(Provider<SessionManager> sessionManagerProvider,
      Provider<AddressMapper> addressParserProvider,
      Provider<LocationProvider> locationProviderProvider,
      Provider<AddressesService> addressesServiceProvider,
      Provider<PrefManager> prefsProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.addressParserProvider = addressParserProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.addressesServiceProvider = addressesServiceProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AddressRepository get() {
    // Arguments must follow the AddressRepository constructor order: session manager, address
    // mapper, location provider, addresses service, prefs.
    return new AddressRepository(sessionManagerProvider.get(), addressParserProvider.get(), locationProviderProvider.get(), addressesServiceProvider.get(), prefsProvider.get());
  }
}
