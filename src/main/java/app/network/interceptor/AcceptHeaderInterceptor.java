/*
 * OkHttp interceptor that rebuilds each outgoing request with the same URL, method and body plus
 * an added JSON Accept header, then passes it down the chain.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AcceptHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Copy of the request with an extra Accept header
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // add appends rather than replaces, so a request that already has an Accept header goes
        // out with both values.
        headersBuilder.add("Accept", "application/json");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers).build());
    }
}
