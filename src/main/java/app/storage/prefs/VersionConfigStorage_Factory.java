/*
 * Dagger factory that builds a new VersionConfigStorage on each get() from the provided Context
 * and Moshi; every instance opens the same preferences file, named by the class constant.
 */
package app.storage.prefs;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionConfigStorage_Factory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<Moshi> moshiProvider;

    @Override
    public Object get() {
        Context context = contextProvider.get();
        Moshi moshi = moshiProvider.get();
        return new VersionConfigStorage(context, moshi);
    }

    public VersionConfigStorage_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }
}
