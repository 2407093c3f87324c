/*
 * Represents one app-activation event of type "app/active": the constructor records the creation
 * time, callers fill the mutable eventData object, and every read returns a fresh copy made by
 * serialising and reparsing eventData. toJSON wraps that copy under "data" next to the type.
 * toCacheableJSON removes device-state fields from its own copy before the event is kept for later
 * sending.
 */
package unnamed;

import com.forter.mobile.fortersdk.api.ForterClientProxy;
import com.forter.mobile.fortersdk.interfaces.IForterCacheableEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveEvent implements IForterCacheableEvent {
    /**
     * Starts at -1, but the constructor always overwrites it with the wall-clock time in
     * milliseconds.
     */
    public long timestamp = -1;
    public JSONObject eventData = new JSONObject();

    public ActiveEvent() {
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public final JSONObject getEventDataJSON() {
        try {
            // The round trip through a string gives each caller a separate object, so removals in
            // toCacheableJSON leave eventData untouched. If parsing fails, an error is reported
            // and null is returned.
            return new JSONObject(this.eventData.toString());
        } catch (JSONException e) {
            ForterClientProxy.getInstance().sendError(String.format("Failed converting to JSON event %s", "app/active"), e.toString());
            return null;
        }
    }

    @Override
    public final String getEventType() {
        return "app/active";
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final JSONObject toCacheableJSON() {
        // The fields below are dropped only from this cached form. The live eventData and the
        // output of toJSON keep them.
        JSONObject eventDataJSON = getEventDataJSON();
        eventDataJSON.remove("networkType");
        eventDataJSON.remove("deviceUptime");
        eventDataJSON.remove("deviceSleepTime");
        eventDataJSON.remove("deviceFirstBoot");
        eventDataJSON.remove("userFormatLocalTime");
        eventDataJSON.remove("normalizedLocalTime");
        eventDataJSON.remove("displayResolution");
        eventDataJSON.remove("availableStorageCapacity");
        eventDataJSON.remove("availableExtStorageCapacity");
        eventDataJSON.remove("isFirstRun");
        eventDataJSON.remove("bat");
        return eventDataJSON;
    }

    @Override
    public final JSONObject toJSON() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "app/active");
            jSONObject.put("data", getEventDataJSON());
        } catch (JSONException unused) {
        }
        // A failing put is ignored, so the returned object may lack "type" or "data".
        return jSONObject;
    }
}
