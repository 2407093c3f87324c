/*
 * Adds nothing to Payload; not being a PostRequest, it goes out with no body.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

/**
 * A GET request: everything it sends is in its URL.
 */
public final class GetRequest extends Payload {
    public GetRequest(String url, INetworkResponseListener listener) {
        super(url, listener);
    }
}
