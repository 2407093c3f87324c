/*
 * Dagger factory that turns the app's Retrofit into the brand phrases API client.
 */
package app.di.module;

import com.main.gopuff.data.source.api.BrandPhrasesService;

import javax.inject.Provider;

import app.deeplink.NetworkModule;
import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Each get() builds a BrandPhrasesService proxy from the provided Retrofit.
 */
public final class BrandPhrasesServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public BrandPhrasesServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // The Retrofit is fetched from its provider at each call and the proxy keeps it, so
        // requests use that instance's base URL, converters and client.
        return retrofitProvider.get().create(BrandPhrasesService.class);
    }
}
