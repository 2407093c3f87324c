/*
 * Callback that writes each url row's current text to its own storage without running isValidUrl,
 * so an invalid or null url is stored as it is.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveAllUrlsAction implements Function0<Unit> {
    public final UrlSettingsPresenter presenter;

    @Override
    public Unit invoke() {
        for (EldenixUrlSettingsPresenter urlPresenter : presenter.getUrlPresenters()) {
            urlPresenter.urlStorage.setUrl(urlPresenter.url);
        }
        return Unit.INSTANCE;
    }

    public SaveAllUrlsAction(UrlSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
