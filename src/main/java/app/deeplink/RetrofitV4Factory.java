/*
 * Dagger factory that builds the Retrofit instance for version-4 endpoints from the injected
 * Moshi, the HTTP client and the module's base URL.
 */
package app.deeplink;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.network.converter.MoshiConverterFactory;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitV4Factory implements Factory {
    public final NetworkModule module;
    public final Provider<Moshi> moshiProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitV4Factory(NetworkModule networkModule, Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = networkModule;
        this.moshiProvider = moshiProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Object get() {
        NetworkModule networkModule = this.module;
        Moshi moshi = this.moshiProvider.get();
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // Same setup as the v3 factory but with "v4/" appended, so both share one codec and client
        // and differ only in path prefix; relative service paths then resolve under .../v4/,
        // provided baseUrl itself ends in "/".
        Retrofit build = new Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshi)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(networkModule.baseUrl + "v4/").client(okHttpClient).build();
        return build;
    }
}
