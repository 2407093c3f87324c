/*
 * Dagger factory that builds an AttributionResolver from four injected dependencies. Each get asks
 * every provider for a value again, in a fixed order, and passes the values to the constructor.
 * The result therefore holds whatever instances the providers return at that moment.
 */
package app.attribution2;

import app.account.flow.AuthRepository;
import app.account.support.AdvertisingIdProvider;
import app.account.support.SessionManager;
import com.appsflyer.AppsFlyerLib;

import javax.inject.Provider;

public final class VerifierFactory implements dagger.internal.Factory {
    /**
     * The four providers are set once in the constructor and read only inside get.
     */
    public final Provider<AuthRepository> authRepositoryProvider;

    public final Provider<AppsFlyerLib> appsFlyerLibProvider;

    public final Provider<AdvertisingIdProvider> advertisingIdProviderProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    @Override
    public Object get() {
        AuthRepository authRepository = this.authRepositoryProvider.get();
        AppsFlyerLib appsFlyerLib = this.appsFlyerLibProvider.get();
        AdvertisingIdProvider advertisingIdProvider = this.advertisingIdProviderProvider.get();
        SessionManager sessionManager = this.sessionManagerProvider.get();
        // Constructor arguments keep this order: repository, AppsFlyer library, advertising-id
        // provider, then session manager.
        return new AttributionResolver(authRepository, appsFlyerLib, advertisingIdProvider, sessionManager);
    }

    public VerifierFactory(Provider<AuthRepository> authRepositoryProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<AdvertisingIdProvider> advertisingIdProviderProvider, Provider<SessionManager> sessionManagerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.appsFlyerLibProvider = appsFlyerLibProvider;
        this.advertisingIdProviderProvider = advertisingIdProviderProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }
}
