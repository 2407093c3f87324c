/*
 * OkHttp interceptor that forwards each request rebuilt with its URL, method, body and existing
 * headers. It adds JSON Accept and Content-type headers, plus fixed platform name and platform
 * version headers.
 */
package app.network.interceptor;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DefaultHeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Copy of the request with the default API headers added
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Each header is appended with add, so values already on the request stay and the same
        // header name can appear twice.
        headersBuilder.add("Accept", "application/json");
        headersBuilder.add("Content-type", "application/json");
        headersBuilder.add("GOPUFF-PLATFORM", "android");
        headersBuilder.add("GOPUFF-PLATFORM-VERSION", "3.35.5");
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        Headers headers = headersBuilder.build();
        return chain.proceed(request.newBuilder().url(url).method(method, body).headers(headers).build());
    }
}
