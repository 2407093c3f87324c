/*
 * Dagger factory that creates a new AddressPreferences on each get call. It wires in the
 * preference manager and local broadcast manager that its providers return at that time.
 */
package app.account.support;

import app.storage.prefs.PrefManager;

import javax.inject.Provider;

public final class AddressPreferencesFactory implements dagger.internal.Factory<AddressPreferences> {
    public final Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastProvider;
    public final Provider<PrefManager> prefsProvider;

    public AddressPreferencesFactory(Provider<PrefManager> prefsProvider, Provider<androidx.localbroadcastmanager.content.LocalBroadcastManager> broadcastProvider) {
        this.prefsProvider = prefsProvider;
        this.broadcastProvider = broadcastProvider;
    }

    /**
     * A null value from either provider makes the AddressPreferences constructor throw.
     */
    public AddressPreferences get() {
        return new AddressPreferences((PrefManager) this.prefsProvider.get(), (androidx.localbroadcastmanager.content.LocalBroadcastManager) this.broadcastProvider.get());
    }
}
