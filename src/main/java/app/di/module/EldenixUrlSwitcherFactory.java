/*
 * Dagger factory that builds a new UrlSwitcher on each get() from two parts: a UrlRotator over the
 * SessionModule's eldenixUrls and a UrlStorageAdapter over the SignUpUrlStore. It follows the same
 * pattern as UrlSwitcherFactory, which wraps the UrlStore instead, so the two switchers share one
 * URL list but read different stored values.
 */
package app.di.module;

import javax.inject.Provider;

import app.attribution2.SignUpUrlStore;
import app.attribution2.UrlRotator;
import app.attribution2.UrlStorageAdapter;
import app.attribution2.UrlSwitcher;
import app.featureflags.EventApi;
import dagger.internal.Factory;

/**
 * The web shop's sign-up URL: the module's URLs, unless a sign-up URL is stored (the developer
 * settings' override).
 */
public final class EldenixUrlSwitcherFactory implements Factory {
    public final SessionModule module;
    public final Provider<SignUpUrlStore> signUpUrlStoreProvider;
    public final Provider<EventApi> eventApiProvider;

    public EldenixUrlSwitcherFactory(SessionModule module, Provider<SignUpUrlStore> signUpUrlStoreProvider,
                                     Provider<EventApi> eventApiProvider) {
        this.module = module;
        this.signUpUrlStoreProvider = signUpUrlStoreProvider;
        this.eventApiProvider = eventApiProvider;
    }

    @Override
    public Object get() {
        return new UrlSwitcher(new UrlRotator(module.eldenixUrls), new UrlStorageAdapter(signUpUrlStoreProvider.get()));
    }
}
