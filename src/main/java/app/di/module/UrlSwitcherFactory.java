/*
 * Dagger factory that builds a new UrlSwitcher on each get() from the SessionModule's URL list and
 * the UrlStore; EldenixUrlSwitcherFactory builds the same pairing over the SignUpUrlStore.
 */
package app.di.module;

import javax.inject.Provider;

import app.attribution2.UrlRotator;
import app.attribution2.UrlStorageAdapter;
import app.attribution2.UrlStore;
import app.attribution2.UrlSwitcher;
import dagger.internal.Factory;

/**
 * Builds the trial API's URL switcher: the module's URLs, unless a URL is stored in the UrlStore
 * (the developer settings' override).
 */
public final class UrlSwitcherFactory implements Factory {
    public final SessionModule module;
    public final Provider<UrlStore> urlStoreProvider;

    public UrlSwitcherFactory(SessionModule module, Provider<UrlStore> urlStoreProvider) {
        this.module = module;
        this.urlStoreProvider = urlStoreProvider;
    }

    @Override
    public Object get() {
        // The two factories build UrlStorageAdapter from different store types, which lets the one
        // switcher class work with either store.
        return new UrlSwitcher(new UrlRotator(module.eldenixUrls), new UrlStorageAdapter(urlStoreProvider.get()));
    }
}
