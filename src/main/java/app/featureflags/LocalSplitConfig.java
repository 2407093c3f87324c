/*
 * ApiClient that layers per-key settings over the remote client; FeatureFlags built on it see an
 * override exactly as if the remote side had returned it.
 */
package app.featureflags;

import java.util.Map;

import app.navigation.SettingsStore;
import app.navigation.ViewMode;

/**
 * The treatments the app goes by: a local override from the configuration settings when one is set,
 * else the remote treatment.
 */
public final class LocalSplitConfig implements ApiClient {
    public final SplitStateManagerDecorator remoteConfig;
    public final SettingsStore localConfigSettings;

    public LocalSplitConfig(SplitStateManagerDecorator remoteConfig, SettingsStore localConfigSettings) {
        this.remoteConfig = remoteConfig;
        this.localConfigSettings = localConfigSettings;
    }

    @Override
    public String getTreatment(String key, Map<String, ?> attributes) {
        ViewMode override = localConfigSettings.getConfig(key);
        // An override comes back as its enum name, e.g. On as "On", which FeatureFlag matches
        // again without regard to case; the attributes reach only the remote call.
        return override != null ? override.name() : remoteConfig.getTreatment(key, attributes);
    }
}
