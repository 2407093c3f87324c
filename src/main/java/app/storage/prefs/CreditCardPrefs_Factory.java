/*
 * Dagger factory that creates a CreditCardPrefs on each get() from the provided Context, so every
 * instance opens the same credit card preferences file.
 */
package app.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardPrefs_Factory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new CreditCardPrefs(context);
    }

    public CreditCardPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
