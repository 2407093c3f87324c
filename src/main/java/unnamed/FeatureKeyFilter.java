/*
 * Splits the key overrides of an "event" feature into blocked keys, whose value AppUtils.isEnabled
 * accepts, and allowed keys, whose value it rejects.
 */
package unnamed;

import java.util.ArrayList;

public final class FeatureKeyFilter {
    public ArrayList<String> allowedKeys = new ArrayList();
    public ArrayList<String> blockedKeys = new ArrayList();

    public FeatureKeyFilter(FeatureConfig feature) {
        // The type match ignores case, so "EVENT" also counts. For a null feature, another type or
        // no overrides, both lists stay empty: isBlocked is then false and isNotAllowed is true
        // for every key.
        if (feature != null && "event".equalsIgnoreCase(feature.featureType) && feature.keysOverride != null) {
            KeyOverride[] overrides = feature.keysOverride;
            int count = overrides.length;

            for(int index = 0; index < count; ++index) {
                KeyOverride override = overrides[index];
                if(AppUtils.isEnabled(override.value)) {
                   blockedKeys.add(override.key);
                } else {
                   allowedKeys.add(override.key);
                }
            }
        }

    }

    public final boolean isBlocked(String key) {
      return this.blockedKeys.contains(key);
   }

    public final boolean isNotAllowed(String key) {
      return !this.allowedKeys.contains(key);
   }
}
