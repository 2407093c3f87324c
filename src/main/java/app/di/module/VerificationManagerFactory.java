/*
 * Dagger factory that builds a new VerificationManager from the provided Context on every get();
 * nothing is cached, so sharing one manager is left to the component's scoping.
 */
package app.di.module;

import android.content.Context;

import javax.inject.Provider;

import app.attribution2.VerificationManager;
import dagger.internal.Factory;

public final class VerificationManagerFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<Context> contextProvider;

    public VerificationManagerFactory(RepositoryModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new VerificationManager(contextProvider.get());
    }
}
