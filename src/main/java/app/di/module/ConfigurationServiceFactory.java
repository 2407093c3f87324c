/*
 * Dagger factory that turns the app's Retrofit into the configuration API client.
 */
package app.di.module;

import com.main.gopuff.data.source.api.ConfigurationService;

import javax.inject.Provider;

import app.deeplink.NetworkModule;
import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Each get() builds a ConfigurationService proxy from the provided Retrofit.
 */
public final class ConfigurationServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ConfigurationServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        // Each call makes a new proxy bound to the Retrofit fetched at that moment; nothing is
        // cached, so any reuse comes from the component's scoping.
        return retrofitProvider.get().create(ConfigurationService.class);
    }
}
