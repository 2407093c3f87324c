/*
 * Dagger factory that creates a new ShortcutController on each get call, reading the Context from
 * its provider at that moment rather than when the factory is built.
 */
package app.shortcuts;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ShortcutControllerFactory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new ShortcutController(context);
    }

    public ShortcutControllerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
