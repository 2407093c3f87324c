/*
 * Dagger factory that builds the HTTP client, adding the session-header and default-headers
 * interceptors taken from their providers.
 */
package app.deeplink;

import javax.inject.Provider;

import app.network.interceptor.DefaultHeadersInterceptor;
import app.network.interceptor.SessionHeaderInterceptor;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory {
    public final Provider<SessionHeaderInterceptor> authInterceptorProvider;
    public final NetworkModule module;
    public final Provider<DefaultHeadersInterceptor> serviceInterceptorProvider;

    public OkHttpClientFactory(NetworkModule networkModule, Provider<SessionHeaderInterceptor> authInterceptorProvider, Provider<DefaultHeadersInterceptor> serviceInterceptorProvider) {
        this.module = networkModule;
        this.authInterceptorProvider = authInterceptorProvider;
        this.serviceInterceptorProvider = serviceInterceptorProvider;
    }

    @Override
    public Object get() {
        SessionHeaderInterceptor authInterceptor = this.authInterceptorProvider.get();
        DefaultHeadersInterceptor serviceInterceptor = this.serviceInterceptorProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so the session interceptor
        // sees each request before the default-headers one, and both see it before it goes to the
        // network.
        builder.addInterceptor(authInterceptor);
        builder.addInterceptor(serviceInterceptor);
        // A new builder is used on each get call, so every call produces a separate client with
        // its own connection pool and dispatcher.
        return builder.build();
    }
}
