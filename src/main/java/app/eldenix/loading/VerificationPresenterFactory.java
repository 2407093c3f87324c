/*
 * Dagger factory for EldenixLoadingPresenter. Each get() takes one VerificationManager and one
 * SessionManager from its providers and passes them, in that order, to a new presenter.
 */
package app.eldenix.loading;

import app.attribution2.VerificationManager;

import app.account.support.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationPresenterFactory implements Factory<EldenixLoadingPresenter> {
    public final Provider<VerificationManager> eventSourceProvider;
    public final Provider<SessionManager> sessionProvider;

    /**
     * The providers are queried only when get() runs, so each presenter receives whatever
     * instances they yield at that moment.
     */
    @Override
    public EldenixLoadingPresenter get() {
        VerificationManager eventSource = this.eventSourceProvider.get();
        SessionManager session = this.sessionProvider.get();
        return new EldenixLoadingPresenter(eventSource, session);
    }

    public VerificationPresenterFactory(Provider<VerificationManager> eventSourceProvider, Provider<SessionManager> sessionProvider) {
        this.eventSourceProvider = eventSourceProvider;
        this.sessionProvider = sessionProvider;
    }
}
