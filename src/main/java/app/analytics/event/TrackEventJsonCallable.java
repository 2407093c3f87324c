/*
 * Serializes one analytics event into JSON for the owning EventTracker when run as a Callable.
 * call builds a map of the event name, parameters, customer id from the cached profile, fixed app
 * metadata and platform. It then merges any extra parameters into the top level, adds the
 * advertising id when allowed, and encodes the map with the tracker's Moshi instance and logs it.
 * The tracker supplies usersRepository, context, moshi and TAG.
 */
package app.analytics.event;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.main.gopuff.data.entity.UserProfileEntity;

import app.logging.Logger;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

public final class TrackEventJsonCallable<V> implements Callable<String> {
    public final EventTracker tracker;
    public final String eventName;
    public final Map parameters;
    public final Map extraParameters;

    public TrackEventJsonCallable(EventTracker eventTracker, String str, Map map, Map map2) {
        this.tracker = eventTracker;
        eventName = str;
        parameters = map;
        extraParameters = map2;
    }

    // Builds the JSON payload for an analytics event.
    @Override
    public final String call() {
        Object obj = null;
        HashMap hashMap = new HashMap();
        hashMap.put("event", eventName);
        hashMap.put("parameters", parameters);
        UserProfileEntity userProfile = this.tracker.usersRepository.getCachedProfile();
        if (userProfile != null) {
            obj = Long.valueOf(userProfile.id);
        }
        // With no cached profile, String.valueOf(null) gives the text null, so customer_id is
        // present either way.
        hashMap.put("customer_id", String.valueOf(obj));
        hashMap.put("version", "3.35.5");
        hashMap.put("build", Integer.valueOf(103360));
        hashMap.put("platform", "android");
        // Extras are copied after the fixed keys, so an extra named event, version or customer_id
        // overwrites that field: with extras {build: 1}, the payload's build becomes 1. A null map
        // adds nothing, and advertising_id, when written below, overrides an extra of the same
        // name.
        Map map = this.extraParameters;
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                hashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Any failure of the advertising id lookup is swallowed, and the payload then goes out
        // without advertising_id.
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.tracker.context);
            if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                String id = advertisingIdInfo.getId();
                hashMap.put("advertising_id", id);
            }
        } catch (Exception unused) {
        }
        // A Map<String, Object> adapter lets Moshi encode nested maps and mixed value types.
        ParameterizedType type = Types.newParameterizedType(Map.class, String.class, Object.class);
        String str = this.tracker.moshi.adapter(type).toJson(hashMap);
        Logger logger = Logger.INSTANCE;
        String tag = EventTracker.TAG;
        Logger.log(logger, tag, "message json : " + str, null, 4);
        return str;
    }
}
