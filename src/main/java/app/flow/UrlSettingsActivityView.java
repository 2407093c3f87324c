/*
 * Contract for the screen that lists url rows: it receives the presenters to show and can run an
 * action together with a restart alert.
 */
package app.flow;

import app.mvp.BaseView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UrlSettingsActivityView extends BaseView {
    void showUrlPresenters(List<EldenixUrlSettingsPresenter> presenters);

    void showRestartAlertAndInvokeAction(Function0<Unit> action);
}
