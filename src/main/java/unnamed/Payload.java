/*
 * Base of every queued request.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A request queued for Forter's servers: its URL, its headers and the listener that gets the
 * response.
 */
public abstract class Payload {
    public final String url;
    /**
     * Not final and starts as an empty map, so headers can be added or the map replaced before the
     * request is opened.
     */
    public Map<String, String> headers = new HashMap<>();
    public final INetworkResponseListener listener;

    public Payload(String url, INetworkResponseListener listener) {
        this.url = url;
        this.listener = listener;
    }
}
