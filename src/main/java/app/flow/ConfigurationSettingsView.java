/*
 * Contract the presenter calls on attach to display its configuration items in map order.
 */
package app.flow;

import app.mvp.BaseView;

import java.util.List;

public interface ConfigurationSettingsView extends BaseView {
    void showConfigItems(List<ConfigItem> configItems);
}
