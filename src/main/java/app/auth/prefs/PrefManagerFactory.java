/*
 * Typed as Factory<Object>, so callers receive the result as Object and must cast it. Each get()
 * builds a new NetworkManager from the provided Context.
 */
package app.auth.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManagerFactory implements Factory<Object> {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        final Context context = this.contextProvider.get();
        return new NetworkManager(context);
    }

    public PrefManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
