/*
 * Holds one feature entry read from JSON: its type, priority and key overrides.
 */
package unnamed;

import org.json.JSONObject;

public final class FeatureConfig {
   public String featureType = null;
   public String priority = null;
   public KeyOverride[] keysOverride = null;

   public FeatureConfig(JSONObject json) {
      try {
         json.getString("featureName");
         this.featureType = json.getString("featureType");
         this.priority = json.getString("priority");
         this.keysOverride = AppUtils.keyOverrides(json.getJSONObject("keysOverride"));
      } catch (Throwable ignored) {
         return;
      }

   }

   public final boolean isDisabled() {
      return !AppUtils.isEnabled(this.priority);
   }
}
