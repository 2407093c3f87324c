/*
 * Dagger factory that builds a new UserProvider on each get() around the PrefManager its provider
 * returns.
 */
package app.storage.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProvider_Factory implements Factory {
    public final Provider<PrefManager> prefManagerProvider;

    @Override
    public Object get() {
        PrefManager prefManager = prefManagerProvider.get();
        return new UserProvider(prefManager);
    }

    public UserProvider_Factory(Provider<PrefManager> prefManagerProvider) {
        this.prefManagerProvider = prefManagerProvider;
    }

}
