/*
 * Dagger factory that builds a new SessionChecker on each get() from the session manager, the auth
 * repository and the Context, each fetched from its provider at call time.
 */
package app.di.module;

import android.content.Context;

import com.main.gopuff.presentation.common.util.SessionChecker;

import javax.inject.Provider;

import app.account.flow.AuthRepository;
import app.account.support.SessionManager;
import dagger.internal.Factory;

public final class SessionCheckerFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AuthRepository> usersRepositoryProvider;
    public final Provider<SessionManager> sessionManagerProvider;

    public SessionCheckerFactory(RepositoryModule module, Provider<Context> contextProvider,
                                 Provider<AuthRepository> usersRepositoryProvider,
                                 Provider<SessionManager> sessionManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public Object get() {
        // The constructor takes these in a different order from the one this factory stores them
        // in: session manager, then repository, then Context. Their types all differ, so a mix-up
        // fails to compile.
        return new SessionChecker(sessionManagerProvider.get(), usersRepositoryProvider.get(), contextProvider.get());
    }
}
