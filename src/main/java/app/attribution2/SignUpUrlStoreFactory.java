/*
 * Dagger factory that asks its context provider on each get call and wraps the result in a new
 * SignUpUrlStore, so each call yields a fresh store.
 */
package app.attribution2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUrlStoreFactory implements Factory {

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        return new SignUpUrlStore(context);
    }

    public SignUpUrlStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public final Provider<Context> contextProvider;
}
