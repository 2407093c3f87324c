/*
 * Builds a description of a queued request in which the address and any POST body are each cut to
 * 250 characters.
 */
package unnamed;

public final class RequestLogInterceptor implements Mapper {
    // Log lines are built but not emitted
    @Override
    public final Payload map(Payload ForterRequest) {
        String str = ForterRequest.url;
        String.valueOf(ForterRequest.headers);
        StringBuilder sb = new StringBuilder("Queueing Request to ");
        if (str.length() > 250) {
            str = str.substring(0, 250);
        }
        sb.append(str);
        sb.append(" \n");
        if (ForterRequest instanceof PostRequest) {
            StringBuilder sb3 = new StringBuilder("\n Body: \n");
            String body = ((PostRequest) ForterRequest).body;
            sb3.append(body.length() > 250 ? body.substring(0, 250) : body);
        }
        // Returning null leaves the request unchanged, because enqueue ignores what interceptors
        // return.
        return null;
    }
}
