/*
 * Creates a new EventApi around the ApiClient from its provider each time get() is called.
 */
package app.deeplink;

import javax.inject.Provider;

import app.featureflags.ApiClient;
import app.featureflags.EventApi;
import dagger.internal.Factory;

public final class EventApiFactory implements Factory {
  public final ApiModule module;

  public final Provider<ApiClient> clientProvider;

  public EventApiFactory(ApiModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    ApiClient client = clientProvider.get();
    // The caller receives an Object and has to cast it to EventApi.
    return new EventApi(client);
  }
}
