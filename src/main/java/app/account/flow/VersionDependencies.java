/*
 * Holds the three collaborators of the version-config flow. VersionSaveFunction writes configs
 * into the storage, VersionRefreshScheduler enqueues work through the scheduler's WorkManager, and
 * the configuration service is kept alongside them. Each argument is null-checked at construction,
 * so later readers can rely on the fields being set.
 */
package app.account.flow;

import com.main.gopuff.data.source.api.ConfigurationService;

import app.storage.prefs.VersionConfigStorage;
import app.work.AppBoyRegisterScheduler;
import kotlin.jvm.internal.Intrinsics;

public final class VersionDependencies {
    public final ConfigurationService configurationApi;
    public final AppBoyRegisterScheduler delayedJobScheduler;
    public final VersionConfigStorage versionPreferences;

    public VersionDependencies(VersionConfigStorage versionConfigStorage, ConfigurationService configurationService, AppBoyRegisterScheduler appBoyRegisterScheduler) {
        Intrinsics.checkNotNullParameter(versionConfigStorage, "versionPreferences");
        Intrinsics.checkNotNullParameter(configurationService, "configurationApi");
        Intrinsics.checkNotNullParameter(appBoyRegisterScheduler, "delayedJobScheduler");
        this.versionPreferences = versionConfigStorage;
        this.configurationApi = configurationService;
        this.delayedJobScheduler = appBoyRegisterScheduler;
    }
}
