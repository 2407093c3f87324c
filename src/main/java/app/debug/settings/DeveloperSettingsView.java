/*
 * Screen view that receives the ordered list of card presenters to display.
 */
package app.debug.settings;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import java.util.List;

public interface DeveloperSettingsView extends BaseView {
    void showPresenters(List<? extends ViewBoundPresenter<?>> presenters);
}
