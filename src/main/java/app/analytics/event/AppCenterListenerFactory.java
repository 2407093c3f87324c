/*
 * Dagger factory that builds an AppEventAppCenterListener from three injected providers. The
 * constructor only stores the providers, and each get call resolves all three and constructs a new
 * listener from them.
 */
package app.analytics.event;

import com.main.gopuff.presentation.event.AppEventAppCenterListener;

import app.account.flow.AuthRepository;
import app.account.support.AddressPreferences;

import javax.inject.Provider;

public final class AppCenterListenerFactory implements dagger.internal.Factory {
    public final Provider<AuthRepository> repositoryProvider;
    public final Provider<AddressPreferences> analyticsProvider;
    public final Provider<AnalyticsTracker> sessionProvider;

    @Override
    public AppEventAppCenterListener get() {
        // Arguments go in the listener constructor's order: auth repository, address preferences,
        // then the analytics tracker.
        return new AppEventAppCenterListener((AuthRepository) this.repositoryProvider.get(), (AddressPreferences) this.analyticsProvider.get(), (AnalyticsTracker) this.sessionProvider.get());
    }

    public AppCenterListenerFactory(Provider<AuthRepository> repositoryProvider, Provider<AddressPreferences> analyticsProvider, Provider<AnalyticsTracker> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }
}
