/*
 * Each call wraps the key in a new FeatureFlag over the remote client, so treatments map to
 * ViewMode by the same rules, and unknown values give Off.
 */
package app.featureflags;

import app.navigation.ViewMode;

/**
 * Reads the remote value of a configurable flow, without the local overrides.
 */
public final class FeatureFlagHelper {
    public final SplitStateManagerDecorator remoteConfig;

    public FeatureFlagHelper(SplitStateManagerDecorator remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public ViewMode getConfigType(String key) {
        return new FeatureFlag(remoteConfig, key).getViewMode();
    }
}
