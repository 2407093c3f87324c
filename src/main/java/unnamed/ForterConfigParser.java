/*
 * Parses a JSON array of feature entries and records in configState whether the
 * "globalConfiguration" entry exists and is enabled. findFeature builds a FeatureConfig for any
 * named entry when it is asked for one.
 */
package unnamed;

import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ForterConfigParser {
   public ForterSDKConfiguration fallbackConfig = null;
   public ForterSDKConfiguration primaryConfig = null;
   // 1 = global configuration enabled, 2 = disabled, 3 = no global configuration, 4 = not evaluated
   public int configState = 4;
   public JSONArray configArray = null;
   public boolean parsed = false;

   public ForterConfigParser(String json) {
      try {
         this.configArray = new JSONArray(json);
         FeatureConfig globalConfig = this.findFeature("globalConfiguration");
         if(globalConfig == null) {
            this.configState = 3;
            return;
         }

         if(AppUtils.isEnabled(globalConfig.priority)) {
            this.configState = 1;
         } else {
            this.configState = 2;
         }
      } catch (Throwable ignored) {
         // Invalid JSON leaves configArray null and configState at 4, so every later findFeature
         // call returns null.
         return;
      }

   }

   public final FeatureConfig findFeature(String featureName) {
      if(this.configArray == null) {
         return null;
      } else {
         JSONObject object = AppUtils.findFeature(this.configArray, featureName);
         return object == null?null:new FeatureConfig(object);
      }
   }

   /**
    * Parses nothing: configArray stays null and configState stays 4.
    */
   public ForterConfigParser() {}
}
