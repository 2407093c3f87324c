/*
 * ApiClient that forwards each lookup to the SplitManager with the key and attributes unchanged;
 * LocalSplitConfig and FeatureFlagHelper use it as their remote source of treatments.
 */
package app.featureflags;

import java.util.Map;

import app.account.support.SplitManager;

/**
 * The remote treatments: each lookup goes to Split through the SplitManager, which sets Split up
 * for the current user on first use.
 */
public final class SplitStateManagerDecorator implements ApiClient {
    public final SplitManager splitManager;

    public SplitStateManagerDecorator(SplitManager splitManager) {
        this.splitManager = splitManager;
    }

    @Override
    public String getTreatment(String key, Map<String, ?> attributes) {
        return splitManager.getTreatment(key, attributes);
    }
}
