/*
 * Dagger factory that builds a SocialLoginPresenter from three providers on each get() call.
 */
package app.presentation.socialLogin;

import app.analytics.event.ApplicationEventManager;

import app.account.support.GoogleSignInHelper;
import app.account.support.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLoginPresenterFactory implements Factory<SocialLoginPresenter> {
    /**
     * Holds the GoogleSignInHelper provider, whose instance becomes the presenter's third
     * argument.
     */
    public final Provider<GoogleSignInHelper> analyticsProvider;
    public final Provider<SessionManager> sessionProvider;
    public final Provider<ApplicationEventManager> stringResourcesProvider;

    @Override
    public SocialLoginPresenter get() {
        // The presenter takes a SessionManager, then an ApplicationEventManager, then a
        // GoogleSignInHelper, and each provider is queried once per get().
        SessionManager session = this.sessionProvider.get();
        ApplicationEventManager stringResources = this.stringResourcesProvider.get();
        GoogleSignInHelper analytics = this.analyticsProvider.get();
        return new SocialLoginPresenter(session, stringResources, analytics);
    }

    public SocialLoginPresenterFactory(Provider<SessionManager> sessionProvider, Provider<ApplicationEventManager> stringResourcesProvider, Provider<GoogleSignInHelper> analyticsProvider) {
        this.sessionProvider = sessionProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }
}
