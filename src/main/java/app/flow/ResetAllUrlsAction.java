/*
 * Callback that clears the stored url of every row in the url settings list by setting it to null.
 */
package app.flow;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAllUrlsAction implements Function0<Unit> {
    public final UrlSettingsPresenter presenter;

    @Override
    public Unit invoke() {
        // Reading the lazy list here builds it first if it has not been built yet.
        Iterator<EldenixUrlSettingsPresenter> iterator = presenter.getUrlPresenters().iterator();
        while (iterator.hasNext()) {
            iterator.next().urlStorage.setUrl(null);
        }
        return Unit.INSTANCE;
    }

    public ResetAllUrlsAction(UrlSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
