/*
 * Serializes one analytics event into a JSON string when run as a Callable. call gathers the event
 * name and parameters, the customer id from the cached profile, fixed app metadata and, when
 * permitted, the advertising id into a map. It then encodes the map with the owner's Moshi
 * instance and logs the result. The owning AnalyticsTracker2 supplies usersRepository, context,
 * moshi and TAG.
 */
package app.analytics.event;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.main.gopuff.data.entity.UserProfileEntity;

import app.logging.Logger;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class EventJsonCallable<V> implements Callable<String> {
    public final AnalyticsTracker2 owner;
    public final String eventName;
    public final Map parameters;

    public EventJsonCallable(AnalyticsTracker2 eventOwner, String str, Map map) {
        this.owner = eventOwner;
        eventName = str;
        parameters = map;
    }

    // Builds the JSON payload for an analytics event.
    @Override
    public final String call() {
        HashMap hashMap = new HashMap();
        hashMap.put("event", eventName);
        hashMap.put("parameters", parameters);
        Object obj = null;
        UserProfileEntity userProfile = this.owner.usersRepository.getCachedProfile();
        if (userProfile != null) {
            obj = Long.valueOf(userProfile.id);
        }
        // String.valueOf on a null object yields the text null. With no cached profile,
        // customer_id is the string null rather than absent; with id 42 it is the string 42.
        hashMap.put("customer_id", String.valueOf(obj));
        hashMap.put("version", "3.35.5");
        hashMap.put("build", Integer.valueOf(103360));
        hashMap.put("platform", "android");
        try {
            // The lookup can throw, so every exception is swallowed and the payload is still
            // built, just without advertising_id.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.owner.context);
            // The id is added only when the user has not limited ad tracking.
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                String id = advertisingIdInfo.getId();
                hashMap.put("advertising_id", id);
            }
        } catch (Exception unused) {
        }
        // A Map<String, Object> adapter lets Moshi encode the nested parameters map alongside
        // mixed value types.
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, Object.class);
        String json = this.owner.moshi.adapter(type).toJson(hashMap);
        Logger logger = Logger.INSTANCE;
        String tag = AnalyticsTracker2.TAG;
        Logger.log(logger, tag, "message json : " + json, null, 4);
        return json;
    }
}
