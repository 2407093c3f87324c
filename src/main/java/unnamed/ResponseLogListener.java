/*
 * Gets every response through the request manager's shared listener. It assembles text with the
 * request address, the status code and the response body.
 */
package unnamed;

import com.forter.mobile.fortersdk.interfaces.INetworkResponseListener;

public final class ResponseLogListener implements INetworkResponseListener {
    // Log lines are built but not emitted
    @Override
    public final void onResponse(Payload ForterRequest, ClickRelatedProductEvent Response) {
        StringBuilder sb = new StringBuilder("\nRequest to [");
        sb.append(ForterRequest.url);
        sb.append("] \n got response code from the server: ");
        sb.append(Response.statusCode);
        StringBuilder sb2 = new StringBuilder("Server response: ");
        // The body is appended in full, with no 250-character cap like the one the request
        // interceptor applies.
        sb2.append(Response.body);
        sb2.append("\n");
    }
}
