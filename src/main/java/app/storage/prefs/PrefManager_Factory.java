/*
 * Dagger factory that pulls a SharedPreferences and a Moshi from their providers on each get() and
 * builds a new PrefManager around them, so its JSON storage uses whatever preferences the binding
 * supplies.
 */
package app.storage.prefs;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManager_Factory implements Factory {
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Moshi> moshiProvider;

    @Override
    public Object get() {
        SharedPreferences preferences = preferencesProvider.get();
        Moshi moshi = moshiProvider.get();
        return new PrefManager(preferences, moshi);
    }

    public PrefManager_Factory(Provider<SharedPreferences> preferencesProvider,
        Provider<Moshi> moshiProvider) {
        this.preferencesProvider = preferencesProvider;
        this.moshiProvider = moshiProvider;
    }

}
