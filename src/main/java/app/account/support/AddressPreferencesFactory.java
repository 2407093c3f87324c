package app.account.support;

import app.storage.prefs.PrefManager;

import javax.inject.Provider;

/**
 * Creates a new AddressPreferences per get(); the preference store and broadcaster both come from
 * their providers at that moment.
 */
public final class AddressPreferencesFactory implements F0.b.c<AddressPreferences> {
    public final Provider<I.q.a.a> broadcastProvider;
    public final Provider<PrefManager> prefsProvider;

    public AddressPreferencesFactory(Provider<PrefManager> prefsProvider, Provider<I.q.a.a> broadcastProvider) {
        this.prefsProvider = prefsProvider;
        this.broadcastProvider = broadcastProvider;
    }

    public AddressPreferences get() {
        return new AddressPreferences((PrefManager) this.prefsProvider.get(), (I.q.a.a) this.broadcastProvider.get());
    }
}
