/*
 * Dagger factory: each get() builds a new SettingsStore around the Context the provider returns,
 * and no instance is kept between calls.
 */
package app.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return new SettingsStore(contextProvider.get());
    }

    public SettingsStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
