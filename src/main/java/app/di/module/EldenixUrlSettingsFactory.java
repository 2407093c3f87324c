/*
 * Dagger factory for the settings presenter that edits the Eldenix URL kept in the UrlStore. Each
 * get() resolves the screen title from string resources, pairs it with a fixed key, and hands over
 * the UrlStore together with a UrlSwitcher from its provider.
 */
package app.di.module;

import android.content.Context;

import com.main.gopuff.R;

import javax.inject.Provider;

import app.attribution2.UrlStore;
import app.attribution2.UrlSwitcher;
import app.flow.EldenixUrlSettingsPresenter;
import dagger.internal.Factory;

/**
 * The developer settings' editor of the web shop URL override.
 */
public final class EldenixUrlSettingsFactory implements Factory {
    public final ActivityModule module;
    public final Provider<Context> contextProvider;
    public final Provider<UrlStore> urlStoreProvider;
    public final Provider<UrlSwitcher> urlSwitcherProvider;

    public EldenixUrlSettingsFactory(ActivityModule module, Provider<Context> contextProvider,
                                 Provider<UrlStore> urlStoreProvider, Provider<UrlSwitcher> urlSwitcherProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.urlStoreProvider = urlStoreProvider;
        this.urlSwitcherProvider = urlSwitcherProvider;
    }

    @Override
    public Object get() {
        // This key differs from the one SignInUrlSettingsFactory passes when it builds the same
        // presenter type over the SignUpUrlStore.
        return new EldenixUrlSettingsPresenter(contextProvider.get().getString(R.string.developer_settings_eldenix_url_title), "ELDENIX_URL_KEY",
                urlStoreProvider.get(), urlSwitcherProvider.get());
    }
}
