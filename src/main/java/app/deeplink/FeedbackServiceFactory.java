/*
 * Dagger factory that builds the feedback API interface from whichever Retrofit the provider
 * supplies.
 */
package app.deeplink;

import com.main.gopuff.data.source.api.FeedbackService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class FeedbackServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public FeedbackServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // Retrofit.create returns a proxy whose methods become HTTP calls against that Retrofit's
        // base URL, converters and client.
        return retrofit.create(FeedbackService.class);
    }
}
