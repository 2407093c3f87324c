/*
 * Dagger factory that builds a new UrlStore on every get(), using the Context from the injected
 * provider.
 */
package app.attribution2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlStoreFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override // javax.inject.Provider
    public Object get() {
        return new UrlStore(this.contextProvider.get());
    }

    public UrlStoreFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }
}
