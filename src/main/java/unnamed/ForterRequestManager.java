/*
 * Turns SDK events into queued network requests. decorate adds identity and timing fields to an
 * event's JSON. send optionally compresses the JSON and, based on configuration flags, builds
 * either a GET with query parameters or a POST with a body. enqueue runs each interceptor before
 * handing the request to the dispatcher's executor. Configuration and default headers come from
 * the client's current configuration, read in the constructor and refreshed by every decorate
 * call. Responses reach every registered listener through one shared listener.
 */
package unnamed;

import android.net.Uri;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterEvent;
import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ForterRequestManager {
    /**
     * Static and shared by all instances. endpoint prepends it to each path, so it must be set
     * before any endpoint is built.
     */
    public static String endpointPrefix = "";
    public static String nativeAppName = "";
    public ClickProductEvent dispatcher;
    public ForterSDKConfiguration configuration = null;
    public Map<String, String> headers = null;
    /**
     * Run in order on every queued request, starting with the logging interceptor the constructor
     * adds. Their return values are ignored.
     */
    public List<Mapper> interceptors = new ArrayList();
    public List<INetworkResponseListener> listeners = new ArrayList();
    /**
     * Passed to every request that send builds. It walks the listener list when each response
     * arrives, so listeners added later also see responses to requests already queued.
     */
    public INetworkResponseListener responseListener = new INetworkResponseListener() {
        @Override
        public final void onResponse(Payload ForterRequest, ClickRelatedProductEvent Response) {
            for (INetworkResponseListener iNetworkResponseListener : ForterRequestManager.this.listeners) {
                iNetworkResponseListener.onResponse(ForterRequest, Response);
            }
        }
    };

    public enum EventType {
        CONNECT,
        DATA
    }

    public ForterRequestManager() {
        ClickProductEvent clickProductEvent = new ClickProductEvent();
        this.configuration = null;
        this.dispatcher = clickProductEvent;
        this.interceptors = new ArrayList();
        this.listeners = new ArrayList();
        // The headers are filled only if a configuration exists at construction. Otherwise the
        // empty map is still attached to every request.
        HashMap hashMap = new HashMap();
        ForterSDKConfiguration currentConfiguration = ForterClient.getInstance().getCurrentConfiguration();
        this.configuration = currentConfiguration;
        if (currentConfiguration != null) {
            hashMap.put("User-agent", currentConfiguration.mDefaultUserAgent);
            hashMap.put("x-forter-siteid", this.configuration.mSiteId);
            hashMap.put("x-forter-nativeapp", Formatter.nativeAppHeader());
        }
        this.headers = hashMap;
        this.interceptors.add(new RequestLogInterceptor());
        this.listeners.add(new ResponseLogListener());
    }

    public final JSONObject compress(JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            // The signature hashes the site id joined with the encoded length; for example, site
            // id "abc" with 40 encoded characters hashes "abc40".
            String encoded = GetFacebookTokenCancelEvent.encode(jSONObject.toString());
            jSONObject2.put("data", encoded);
            jSONObject2.put("type", "enc");
            jSONObject2.put("signature", Formatter.hash(this.configuration.mSiteId + encoded.length()));
            Object mobileUid = this.configuration.mMobileUid;
            if (mobileUid == null) {
                mobileUid = JSONObject.NULL;
            }
            jSONObject2.put("mobileUID", mobileUid);
            return jSONObject2;
        } catch (Exception unused) {
            // On any failure, such as a missing configuration, the uncompressed object is returned
            // and sent as is.
            return jSONObject;
        }
    }

    public final JSONObject decorate(IForterEvent iForterEvent) {
        // Fields are added directly to the object returned by the event's toJSON; for ActiveEvent
        // that is a new object on every call.
        JSONObject jSONObject = iForterEvent.toJSON();
        try {
            ForterSDKConfiguration currentConfiguration = ForterClient.getInstance().getCurrentConfiguration();
            // Replaces the configuration that send reads later, so a decorate call brings send up
            // to date.
            this.configuration = currentConfiguration;
            if (currentConfiguration != null) {
                Object obj = currentConfiguration.mMobileUid;
                if (obj == null) {
                    obj = JSONObject.NULL;
                }
                jSONObject.put("mobileUID", obj);
                Object obj2 = this.configuration.mCurrentAccountId;
                if (obj2 == null) {
                    obj2 = JSONObject.NULL;
                }
                jSONObject.put("accountID", obj2);
            }
            // Both times are sent as decimal strings, not as numbers.
            jSONObject.put("timestamp", Long.toString(iForterEvent.getTimestamp()));
            jSONObject.put("sentTS", Long.toString(System.currentTimeMillis()));
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    public final void enqueue(Payload payload) {
        try {
            for (Mapper mapper : this.interceptors) {
                if (mapper != null) {
                    mapper.map(payload);
                }
            }
        } catch (Exception e) {
            // An exception from one interceptor skips the remaining ones, but the request is still
            // queued.
            new StringBuilder("Could not intercept request. Ex: ").append(e.getMessage());
        }
        ClickProductEvent clickProductEvent = this.dispatcher;
        Objects.requireNonNull(clickProductEvent);
        try {
            // The pending count is raised before the task is submitted. Exceptions here are
            // swallowed, so enqueue never reports a failure.
            clickProductEvent.pendingRequests.incrementAndGet();
            clickProductEvent.executor.submit(new ClickLogoutEvent(clickProductEvent, payload));
        } catch (Exception unused) {
        }
    }

    public final boolean send(String str, String str2, JSONObject jSONObject) {
        Payload payload;
        try {
            // A null configuration throws here; send then returns false and queues nothing.
            if (this.configuration.mConfigurationValues.isEnabled(ConfigKey.COMPRESS_EVENTS)) {
                // Compression happens first, so a GET request carries the encoded fields as its
                // query parameters.
                jSONObject = compress(jSONObject);
            }
            if (this.configuration.mConfigurationValues.isEnabled(ConfigKey.FORCE_GET_REQUESTS)) {
                try {
                    Uri.Builder buildUpon = Uri.parse(str2).buildUpon();
                    Iterator<String> keys = jSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // getString turns nested values into their JSON text. If any key fails,
                        // the partly built address is dropped and the request uses the original
                        // address.
                        buildUpon.appendQueryParameter(next, jSONObject.getString(next));
                    }
                    str2 = buildUpon.build().toString();
                } catch (Exception unused) {
                }
                payload = new GetRequest(str2, this.responseListener);
            } else {
                payload = new PostRequest(str2, jSONObject, this.responseListener);
            }
            Map<String, String> map = this.headers;
            if (map != null) {
                // The same map instance is given to every request, not a copy.
                payload.headers = map;
            }
            enqueue(payload);
            return true;
        } catch (Exception unused2) {
            "Failed to create and queue request: ".concat(String.valueOf(str));
            return false;
        }
    }

    public static String endpoint(EventType eventType) {
        // The enum name goes in exactly as toString gives it, for example "DATA", and is joined to
        // the prefix with a slash.
        return endpointPrefix + "/" + Formatter.toPath(eventType.toString());
    }
}
