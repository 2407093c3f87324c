/*
 * Implemented by LocalSplitConfig and SplitStateManagerDecorator; FeatureFlag reads every
 * treatment through it.
 */
package app.featureflags;

import java.util.Map;

/**
 * Answers feature-flag lookups: the treatment of the named flag for the current user.
 */
public interface ApiClient {
    String getTreatment(String key, Map<String, ?> attributes);
}
