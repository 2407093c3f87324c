/*
 * Dagger factory that, on each get(), takes a SessionManager from the provider and builds a new
 * SessionHeaderInterceptor around it; the interceptor then reads session state from it on every
 * request.
 */
package app.network.interceptor;

import app.account.support.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionHeaderInterceptor_Factory implements Factory {
    public final Provider<SessionManager> sessionManagerProvider;

    @Override
    public Object get() {
        SessionManager sessionManager = sessionManagerProvider.get();
        return new SessionHeaderInterceptor(sessionManager);
    }

    public SessionHeaderInterceptor_Factory(Provider<SessionManager> sessionManagerProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
    }
}
