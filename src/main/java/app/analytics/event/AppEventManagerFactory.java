/*
 * Dagger factory that assembles an AppsFlyerEventTracker from eight injected providers. The
 * constructor only stores the providers, so building the factory constructs no dependency. Each
 * get call pulls one instance from every provider and passes them to the tracker constructor, so
 * every call yields a new tracker. Whether the dependencies themselves are shared depends on how
 * each provider is scoped.
 */
package app.analytics.event;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.account.flow.AuthRepository;
import app.account.support.AddressPreferences;
import app.account.support.SessionManager;
import app.attribution2.ConversionListener;
import app.attribution2.DeepLinkResultListener;
import app.storage.prefs.AppPrefs;

import javax.inject.Provider;

public final class AppEventManagerFactory implements dagger.internal.Factory {
    public final Provider<Context> contextProvider;
    public final Provider<SessionManager> userProfileProvider;
    public final Provider<AuthRepository> sessionProvider;
    public final Provider<AppsFlyerLib> appsFlyerProvider;
    public final Provider<AppPrefs> trackerProvider;
    public final Provider<AddressPreferences> cacheProvider;
    public final Provider<ConversionListener> attributionProvider;
    public final Provider<DeepLinkResultListener> tokenProvider;

    @Override
    public AppsFlyerEventTracker get() {
        // The eight arguments follow the tracker constructor's order: context, session manager,
        // auth repository, AppsFlyerLib, app prefs, address preferences, conversion listener, then
        // deep-link result listener.
        return new AppsFlyerEventTracker((Context) this.contextProvider.get(), (SessionManager) this.userProfileProvider.get(), (AuthRepository) this.sessionProvider.get(), (AppsFlyerLib) this.appsFlyerProvider.get(), (AppPrefs) this.trackerProvider.get(), (AddressPreferences) this.cacheProvider.get(), (ConversionListener) this.attributionProvider.get(), (DeepLinkResultListener) this.tokenProvider.get());
    }

    /**
     * Providers are kept unresolved here, and lookups happen only when get runs.
     */
    public AppEventManagerFactory(Provider<Context> contextProvider, Provider<SessionManager> userProfileProvider, Provider<AuthRepository> sessionProvider, Provider<AppsFlyerLib> appsFlyerProvider, Provider<AppPrefs> trackerProvider, Provider<AddressPreferences> cacheProvider, Provider<ConversionListener> attributionProvider, Provider<DeepLinkResultListener> tokenProvider) {
        this.contextProvider = contextProvider;
        this.userProfileProvider = userProfileProvider;
        this.sessionProvider = sessionProvider;
        this.appsFlyerProvider = appsFlyerProvider;
        this.trackerProvider = trackerProvider;
        this.cacheProvider = cacheProvider;
        this.attributionProvider = attributionProvider;
        this.tokenProvider = tokenProvider;
    }
}
