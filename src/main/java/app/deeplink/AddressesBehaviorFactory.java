/*
 * Builds a PageCollectionLoader for address pages: each get() pulls a PageRequester of address
 * page collections from the injected provider and wraps it in a new loader.
 */
package app.deeplink;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;

import javax.inject.Provider;

import app.addresses.paging.PageCollectionLoader;
import app.addresses.paging.PageRequester;
import dagger.internal.Factory;

public final class AddressesBehaviorFactory implements Factory {
  public final AddressesModule module;

  public final Provider<PageRequester<PageCollectionEntity<AddressEntity>>> addressesBehaviorProvider;

  public AddressesBehaviorFactory(AddressesModule module,
      Provider<PageRequester<PageCollectionEntity<AddressEntity>>> addressesBehaviorProvider) {
    this.module = module;
    this.addressesBehaviorProvider = addressesBehaviorProvider;
  }

  @Override
  public Object get() {
    PageRequester<PageCollectionEntity<AddressEntity>> addressesRequestBehavior = addressesBehaviorProvider.get();
    // The result is a raw Object, so the caller casts it; each call makes a separate loader around
    // whatever requester the provider returns.
    return new PageCollectionLoader(addressesRequestBehavior);
  }
}
