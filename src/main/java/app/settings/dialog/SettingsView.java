/*
 * Marker view type for the settings presenter that adds nothing to BaseView.
 */
package app.settings.dialog;

import app.mvp.BaseView;

public interface SettingsView extends BaseView {
}
