/*
 * Dagger factory that turns the app's Retrofit into the cards API client.
 */
package app.di.module;

import com.main.gopuff.data.source.api.CardsService;

import javax.inject.Provider;

import app.deeplink.NetworkModule;
import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Each get() builds a CardsService proxy from the provided Retrofit.
 */
public final class CardsServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public CardsServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // Retrofit.create throws IllegalArgumentException if the class given is not an interface;
        // otherwise the proxy uses the base URL and converters of the Retrofit fetched here.
        return retrofitProvider.get().create(CardsService.class);
    }
}
