/*
 * Dagger factory that turns the trial Retrofit into a client for the trial service interface.
 */
package app.di.module;

import com.main.gopuff.data.source.api.TrialGopuffService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

/**
 * Each get() builds a TrialGopuffService proxy from the trial API's Retrofit.
 */
public final class TrialServiceFactory implements Factory {
    public final SessionModule module;
    public final Provider<Retrofit> retrofitProvider;

    public TrialServiceFactory(SessionModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The proxy stays bound to the Retrofit fetched here, so it keeps that Retrofit's base URL
        // even if the stored override changes later.
        return retrofitProvider.get().create(TrialGopuffService.class);
    }
}
