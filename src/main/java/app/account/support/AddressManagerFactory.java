/*
 * Dagger factory that assembles a MixUserSync from five providers: address preferences, payment
 * method repository, address repository, session manager and trial service. Each get call builds a
 * new instance and queries every provider afresh.
 */
package app.account.support;

import app.account.flow.AddressRepository;
import app.account.flow.PaymentMethodRepository;

import com.main.gopuff.data.source.api.TrialGopuffService;

import javax.inject.Provider;

public final class AddressManagerFactory implements dagger.internal.Factory<MixUserSync> {
    public final Provider<AddressPreferences> addressPrefsProvider;
    public final Provider<AddressRepository> commandProvider;
    public final Provider<PaymentMethodRepository> keyProvider;
    public final Provider<SessionManager> sessionProvider;
    public final Provider<TrialGopuffService> trialServiceProvider;

    /**
     * Parameters arrive in the order address prefs, keyProvider (payment methods), commandProvider
     * (addresses), session, trial service. This differs from the field declaration order.
     */
    public AddressManagerFactory(Provider<AddressPreferences> addressPrefsProvider, Provider<PaymentMethodRepository> keyProvider, Provider<AddressRepository> commandProvider, Provider<SessionManager> sessionProvider, Provider<TrialGopuffService> trialServiceProvider) {
        this.addressPrefsProvider = addressPrefsProvider;
        this.keyProvider = keyProvider;
        this.commandProvider = commandProvider;
        this.sessionProvider = sessionProvider;
        this.trialServiceProvider = trialServiceProvider;
    }

    public MixUserSync get() {
        // Values are passed to MixUserSync in the same order the constructor received them, so the
        // two orders must stay in step.
        return new MixUserSync((AddressPreferences) this.addressPrefsProvider.get(), (PaymentMethodRepository) this.keyProvider.get(), (AddressRepository) this.commandProvider.get(), (SessionManager) this.sessionProvider.get(), (TrialGopuffService) this.trialServiceProvider.get());
    }
}
