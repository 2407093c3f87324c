/*
 * Builds an AuthRepository for Dagger from ten providers. The providers are stored when the
 * factory is constructed and are read only when get() runs. Each get() call asks every provider
 * again and constructs a new repository, so the factory itself caches nothing. Whether the
 * providers return shared instances depends on how they are bound, not on this class.
 */
package app.account.flow;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appsflyer.AppsFlyerLib;
import com.main.gopuff.data.source.api.TrialGopuffService;
import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;
import com.main.gopuff.data.source.api.UserService;

import app.storage.prefs.PrefManager;
import app.account.support.GoogleSignInHelper;
import app.account.support.SessionManager;
import app.attribution2.DeveloperSettings;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<AuthRepository> {
    public final Provider<Context> contextProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<UserService> userServiceProvider;
    public final Provider<UpdateUserPhoneNumberService> updatePhoneServiceProvider;
    public final Provider<PrefManager> prefManagerProvider;
    public final Provider<AppsFlyerLib> appsFlyerProvider;
    public final Provider<LocalBroadcastManager> broadcastManagerProvider;
    public final Provider<DeveloperSettings> developerSettingsProvider;
    public final Provider<GoogleSignInHelper> googleSignInProvider;
    public final Provider<TrialGopuffService> trialServiceProvider;

    @Override
    public AuthRepository get() {
        // Arguments must follow the AuthRepository constructor order: context, session manager,
        // user service, phone update service, preferences, attribution library, broadcast manager,
        // developer settings, Google sign-in helper, trial service. The repository null-checks
        // each one, so a provider that yields null fails here with an exception.
        return new AuthRepository(this.contextProvider.get(), this.sessionManagerProvider.get(), this.userServiceProvider.get(), this.updatePhoneServiceProvider.get(), this.prefManagerProvider.get(), this.appsFlyerProvider.get(), this.broadcastManagerProvider.get(), this.developerSettingsProvider.get(), this.googleSignInProvider.get(), this.trialServiceProvider.get());
    }

    /**
     * The numbered parameters map one-to-one onto the fields in the same order. No null checks are
     * done here, so a null provider only fails later, when get() dereferences it.
     */
    public AuthManagerFactory(Provider<Context> provider, Provider<SessionManager> provider2, Provider<UserService> provider3, Provider<UpdateUserPhoneNumberService> provider4, Provider<PrefManager> provider5, Provider<AppsFlyerLib> provider6, Provider<LocalBroadcastManager> provider7, Provider<DeveloperSettings> provider8, Provider<GoogleSignInHelper> provider9, Provider<TrialGopuffService> provider10) {
        this.contextProvider = provider;
        this.sessionManagerProvider = provider2;
        this.userServiceProvider = provider3;
        this.updatePhoneServiceProvider = provider4;
        this.prefManagerProvider = provider5;
        this.appsFlyerProvider = provider6;
        this.broadcastManagerProvider = provider7;
        this.developerSettingsProvider = provider8;
        this.googleSignInProvider = provider9;
        this.trialServiceProvider = provider10;
    }
}
