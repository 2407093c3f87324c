/*
 * Dagger factory that builds a new DeveloperSettings on each get, using the Context its provider
 * returns at that moment.
 */
package app.attribution2;

import android.content.Context;

import javax.inject.Provider;

public final class DeveloperSettingsFactory implements dagger.internal.Factory {

    public final Provider<Context> contextProvider;

    public DeveloperSettingsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new DeveloperSettings(this.contextProvider.get());
    }
}
