/*
 * Static helpers with no shared state. The JSON ones read a configuration's features array and a
 * feature's override object; the telephony ones turn Android integer codes and operator strings
 * into names through fixed tables, never throwing for codes outside them.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers of the Forter SDK copy: its configuration's switch values and features, and telephony
 * names.
 */
public final class AppUtils {
    /** A configuration value that switches a thing on: "true" (any case) or "1". */
    public static boolean isEnabled(String value) {
        // The constants are the receivers, so null gives false without throwing; "yes" or "2" also
        // give false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** Every key of a feature's keysOverride with its value. */
    public static KeyOverride[] keyOverrides(JSONObject json) throws JSONException {
        // Keys come in the order the JSONObject's iterator gives them.
        List<KeyOverride> overrides = new ArrayList<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // getString can throw JSONException, which leaves the loop and discards the pairs
            // gathered so far.
            overrides.add(new KeyOverride(key, json.getString(key)));
        }
        // An empty object gives an empty array, never null.
        return overrides.toArray(new KeyOverride[0]);
    }

    /** The first feature whose featureName is the given one, or null. */
    public static JSONObject findFeature(JSONArray features, String featureName) {
        // A linear scan where the first match wins, so a later entry with the same featureName is
        // never returned.
        for (int i = 0; i < features.length(); i++) {
            // An entry that is not an object comes back as null and is skipped instead of failing
            // the scan.
            JSONObject feature = features.optJSONObject(i);
            // featureName is the receiver of equals, so it must not be null.
            if (feature != null && featureName.equals(feature.optString("featureName"))) {
                return feature;
            }
        }
        // Also the result for an empty array.
        return null;
    }

    public static final class Device {
        public static final class Telephony {
            // Indexed by TelephonyManager's NETWORK_TYPE_* and SIM_STATE_* codes.
            private static final String[] NETWORK_TYPES = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0",
                    "EVDO_A", "1xRTT", "HSDPA", "HSUPA", "HSPA", "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM",
                    "TD_SCDMA", "IWLAN", "LTE_CA", "NR"};
            /**
             * Ten names, so the valid states run from 0 to 9.
             */
            private static final String[] SIM_STATES = {"UNKNOWN", "ABSENT", "PIN_REQUIRED", "PUK_REQUIRED",
                    "NETWORK_LOCKED", "READY", "NOT_READY", "PERM_DISABLED", "CARD_IO_ERROR", "CARD_RESTRICTED"};

            /** An MCC+MNC operator code as "MCC-MNC" ("310260" gives "310-260"); "FAILURE" when shorter. */
            public static String formatOperator(String operator) {
                // Null or three characters or fewer leaves no MNC to split off; "310" gives
                // "FAILURE".
                if (operator == null || operator.length() <= 3) {
                    return "FAILURE";
                }
                // Splits after the three-character MCC and keeps all the rest as MNC: "3104" gives
                // "310-4".
                return operator.substring(0, 3) + "-" + operator.substring(3);
            }

            public static String networkTypeName(int type) {
                // Negative codes or codes past the 21 entries give "UNKNOWN" instead of an
                // ArrayIndexOutOfBoundsException: 13 gives "LTE", 21 gives "UNKNOWN".
                return type >= 0 && type < NETWORK_TYPES.length ? NETWORK_TYPES[type] : "UNKNOWN";
            }

            public static String simStateName(int state) {
                // Same bounds rule: 5 gives "READY", 10 gives "UNKNOWN".
                return state >= 0 && state < SIM_STATES.length ? SIM_STATES[state] : "UNKNOWN";
            }
        }
    }
}
