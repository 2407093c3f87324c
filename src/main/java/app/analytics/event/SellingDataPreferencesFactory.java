/*
 * Dagger factory building a SellingDataPreferences from provided SharedPreferences. Every get call
 * makes a new instance, which registers its own change listener on those preferences.
 */
package app.analytics.event;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SellingDataPreferencesFactory implements dagger.internal.Factory {
    public final Provider<SharedPreferences> preferencesProvider;

    @Override
    public SellingDataPreferences get() {
        return new SellingDataPreferences((SharedPreferences) this.preferencesProvider.get());
    }

    public SellingDataPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }
}
