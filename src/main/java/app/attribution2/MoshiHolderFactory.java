/*
 * Dagger factory that builds a new MoshiHolder on each get call, wrapping the Moshi returned by
 * the injected provider at that moment.
 */
package app.attribution2;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;

public final class MoshiHolderFactory implements Factory {
    public final Provider<Moshi> moshiProvider;

    public MoshiHolderFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        final Moshi moshi = this.moshiProvider.get();

        return new MoshiHolder(moshi);
    }
}
