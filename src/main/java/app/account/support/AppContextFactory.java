/*
 * Dagger factory that creates a new AppContext on each get call from the provider's Context. A
 * null Context throws in the constructor.
 */
package app.account.support;

import android.content.Context;

import javax.inject.Provider;

public final class AppContextFactory implements dagger.internal.Factory<AppContext> {
    public final Provider<Context> contextProvider;

    public AppContextFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public AppContext get() {
        return new AppContext((Context) this.contextProvider.get());
    }
}
