/*
 * Dagger factory that produces the phone-number update API interface from the Retrofit its
 * provider supplies.
 */
package app.deeplink;

import com.main.gopuff.data.source.api.UpdateUserPhoneNumberService;

import javax.inject.Provider;

import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class UpdateUserPhoneNumberServiceFactory implements Factory {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public UpdateUserPhoneNumberServiceFactory(NetworkModule module, Provider<Retrofit> provider) {
        this.module = module;
        this.retrofitProvider = provider;
    }

    @Override
    public Object get() {
        Retrofit retrofit = this.retrofitProvider.get();
        // The Retrofit is requested on each get, and create returns a proxy whose calls use that
        // Retrofit's base URL, Moshi converter and HTTP client.
        return retrofit.create(UpdateUserPhoneNumberService.class);
    }
}
