/*
 * Dagger factory that produces the user API interface from the Retrofit its provider supplies.
 */
package app.deeplink;

import com.main.gopuff.data.source.api.UserService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class UserServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public UserServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // The result is a proxy whose declared endpoints are called through that Retrofit's client
        // and converters.
        return retrofit.create(UserService.class);
    }
}
