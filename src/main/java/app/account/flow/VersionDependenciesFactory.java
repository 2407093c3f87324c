/*
 * Dagger factory that reads its three providers on every get() and builds a new
 * VersionDependencies each time, with no caching.
 */
package app.account.flow;

import com.main.gopuff.data.source.api.ConfigurationService;

import app.storage.prefs.VersionConfigStorage;
import app.work.AppBoyRegisterScheduler;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionDependenciesFactory implements Factory<VersionDependencies> {
    public final Provider<VersionConfigStorage> versionPreferencesProvider;
    public final Provider<ConfigurationService> configurationApiProvider;
    public final Provider<AppBoyRegisterScheduler> delayedJobSchedulerProvider;

    @Override
    public VersionDependencies get() {
        // Arguments follow the constructor order: storage, configuration service, scheduler. The
        // constructor null-checks all three, so a provider returning null fails here rather than
        // later in the version flow.
        return new VersionDependencies(this.versionPreferencesProvider.get(), this.configurationApiProvider.get(), this.delayedJobSchedulerProvider.get());
    }

    public VersionDependenciesFactory(Provider<VersionConfigStorage> provider, Provider<ConfigurationService> provider2, Provider<AppBoyRegisterScheduler> provider3) {
        this.versionPreferencesProvider = provider;
        this.configurationApiProvider = provider2;
        this.delayedJobSchedulerProvider = provider3;
    }
}
