/*
 * Dagger factory that builds a new UrlSettingsPresenter on each get and fills both url row fields
 * from their providers.
 */
package app.flow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlSettingsPresenterFactory implements Factory<UrlSettingsPresenter> {
    public final Provider<EldenixUrlSettingsPresenter> eldenixProvider;
    public final Provider<EldenixUrlSettingsPresenter> signInProvider;

    @Override
    public UrlSettingsPresenter get() {
        UrlSettingsPresenter presenter = new UrlSettingsPresenter();
        // Both fields are set before the presenter is returned, so its lazy list sees both rows
        // when it is first read.
        presenter.eldenixUrlSettingsPresenter = eldenixProvider.get();
        presenter.signInUrlSettingsPresenter = signInProvider.get();
        return presenter;
    }

    public UrlSettingsPresenterFactory(Provider<EldenixUrlSettingsPresenter> eldenixProvider,
            Provider<EldenixUrlSettingsPresenter> signInProvider) {
        this.eldenixProvider = eldenixProvider;
        this.signInProvider = signInProvider;
    }
}
