/*
 * Dagger factory for the same presenter type that EldenixUrlSettingsFactory builds, but aimed at
 * the sign-up URL: it passes the sign-up title from string resources, its own key, and the
 * SignUpUrlStore in place of the UrlStore. Each get() builds a new presenter.
 */
package app.di.module;

import android.content.Context;

import com.main.gopuff.R;

import javax.inject.Provider;

import app.attribution2.SignUpUrlStore;
import app.attribution2.UrlSwitcher;
import app.flow.EldenixUrlSettingsPresenter;
import dagger.internal.Factory;

/**
 * The developer settings' editor of the web shop's sign-up URL override.
 */
public final class SignInUrlSettingsFactory implements Factory {
    public final ActivityModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SignUpUrlStore> urlStoreProvider;
    public final Provider<UrlSwitcher> urlSwitcherProvider;

    public SignInUrlSettingsFactory(ActivityModule module, Provider<Context> contextProvider,
                                 Provider<SignUpUrlStore> urlStoreProvider, Provider<UrlSwitcher> urlSwitcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.urlStoreProvider = urlStoreProvider;
        this.urlSwitcherProvider = urlSwitcherProvider;
    }

    @Override
    public Object get() {
        // The title is resolved from the Context at each call, so it follows the current
        // configuration's language.
        return new EldenixUrlSettingsPresenter(contextProvider.get().getString(R.string.developer_settings_sign_up_url_title), "ELDENIX_SIGN_UP_URL_KEY",
                urlStoreProvider.get(), urlSwitcherProvider.get());
    }
}
