/*
 * Dagger factory that produces the order API interface from the Retrofit instance its provider
 * gives.
 */
package app.deeplink;

import com.main.gopuff.data.source.api.OrderService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class OrderServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public OrderServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // The Retrofit is fetched on every get, so which base URL version the service uses depends
        // on the Retrofit bound to this provider.
        Retrofit retrofit = this.retrofitProvider.get();
        return retrofit.create(OrderService.class);
    }
}
