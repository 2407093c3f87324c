/*
 * Dagger factory that returns a new AdvertisingIdProvider for every get call. It is built around
 * the Context its provider yields at that moment.
 */
package app.account.support;

import android.content.Context;

import javax.inject.Provider;

public final class AdvertisingIdProviderFactory implements dagger.internal.Factory<AdvertisingIdProvider> {
    public final Provider<Context> contextProvider;

    public AdvertisingIdProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AdvertisingIdProvider get() {
        return new AdvertisingIdProvider((Context) this.contextProvider.get());
    }
}
