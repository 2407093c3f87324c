/*
 * Contract that one url row implements to show errors, confirm dialogs and set itself up once
 * bound.
 */
package app.flow;

import app.mvp.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface UrlSettingsView extends BaseView {
    void showUrlError();

    void showConfirmDialog(Function0<Unit> action);

    void setupView();
}
