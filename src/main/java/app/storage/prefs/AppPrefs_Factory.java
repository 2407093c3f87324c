/*
 * Dagger factory that builds a new AppPrefs on each get() from the Context its provider returns,
 * opening the preferences file each time.
 */
package app.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPrefs_Factory implements Factory {
    public final Provider<Context> contextProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        return new AppPrefs(context);
    }

    public AppPrefs_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
