/*
 * Dagger factory that produces the payment-methods API interface from the injected Retrofit.
 */
package app.deeplink;

import com.main.gopuff.data.source.api.PaymentMethodsService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class PaymentMethodsServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public PaymentMethodsServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Each call returns a new proxy; its endpoints resolve against the Retrofit's base URL, so
        // relative paths in the interface are appended to it.
        return retrofit.create(PaymentMethodsService.class);
    }
}
