/*
 * Dagger factory that assembles a Retrofit for the trial API on every get(). It builds a fresh
 * OkHttp client with a single interceptor, then a Retrofit that parses with Moshi, returns RxJava
 * 2 types and points at the URL the switcher reports at that moment. The base URL is read only
 * when the Retrofit is built, so a changed override reaches requests only through a Retrofit built
 * afterwards.
 */
package app.di.module;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.account.support.SessionManager;
import app.attribution2.UrlSwitcher;
import app.network.converter.MoshiConverterFactory;
import app.network.interceptor.DeviceInfoInterceptor;
import app.storage.prefs.UserProvider;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the trial (Eldenix) API's Retrofit: its own OkHttp client, whose DeviceInfoInterceptor
 * adds the device, trial session and user headers, and the base URL the URL switcher gives.
 */
public final class TrialRetrofitFactory implements Factory {
    public final SessionModule module;
    public final Provider<Moshi> moshiProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<Context> contextProvider;
    public final Provider<UserProvider> userProvider;
    public final Provider<UrlSwitcher> urlSwitcherProvider;

    public TrialRetrofitFactory(SessionModule module, Provider<Moshi> moshiProvider,
                                Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider,
                                Provider<UserProvider> userProvider, Provider<UrlSwitcher> urlSwitcherProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.contextProvider = contextProvider;
        this.userProvider = userProvider;
        this.urlSwitcherProvider = urlSwitcherProvider;
    }

    @Override
    public Object get() {
        // A new OkHttpClient gets its own connection pool and dispatcher, which it shares with no
        // other client in the app.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DeviceInfoInterceptor(userProvider.get(), sessionManagerProvider.get(), contextProvider.get()))
                .build();
        // baseUrl throws IllegalArgumentException if the URL cannot be parsed or has a path that
        // does not end in a slash, so a bad override fails here.
        return new Retrofit.Builder().addConverterFactory(MoshiConverterFactory.create(moshiProvider.get()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(urlSwitcherProvider.get().getUrl())
                .client(client).build();
    }
}
