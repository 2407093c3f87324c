/*
 * Dagger factory that creates a new SessionManager per get call. Each one reads the stored session
 * keys and registers for preference changes during construction.
 */
package app.account.support;

import android.content.Context;

import javax.inject.Provider;

public final class SessionManagerFactory implements dagger.internal.Factory<SessionManager> {
    public final Provider<Context> contextProvider;

    public SessionManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public SessionManager get() {
        return new SessionManager((Context) this.contextProvider.get());
    }
}
