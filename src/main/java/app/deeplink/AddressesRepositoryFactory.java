/*
 * Wraps the AddressRepository from its provider in a new AddressPager on each get() call and
 * returns it untyped.
 */
package app.deeplink;

import javax.inject.Provider;

import app.account.flow.AddressRepository;
import app.addresses.paging.AddressPager;
import dagger.internal.Factory;

public final class AddressesRepositoryFactory implements Factory {
  public final AddressesModule module;

  public final Provider<AddressRepository> addressesRepositoryProvider;

  public AddressesRepositoryFactory(AddressesModule module,
      Provider<AddressRepository> addressesRepositoryProvider) {
    this.module = module;
    this.addressesRepositoryProvider = addressesRepositoryProvider;
  }

  @Override
  public Object get() {
    AddressRepository addressesRepository = addressesRepositoryProvider.get();
    // Each call makes a separate pager, and the caller must cast the Object result to
    // AddressPager.
    return new AddressPager(addressesRepository);
  }
}
