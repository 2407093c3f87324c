/*
 * Persists each configuration item's current local view mode into the settings store, keyed by
 * that item's configTypeKey, as a callback the activity can run.
 */
package app.flow;

import com.main.gopuff.presentation.settings.developer.ConfigurationSettingsActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyConfigOverridesAction implements Function0<Unit> {
    public final ConfigurationSettingsActivity activity;

    @Override
    public Unit invoke() {
        ConfigurationSettingsPresenter presenter = activity.presenter;
        for (Map.Entry<FlowScreen, ConfigItem> entry : presenter.configItems.entrySet()) {
            // Entries are written in map insertion order, and a null localConfigType is passed to
            // setConfig unchanged.
            presenter.localConfigSettings.setConfig(entry.getValue().configTypeKey, entry.getValue().localConfigType);
        }
        return Unit.INSTANCE;
    }

    public ApplyConfigOverridesAction(ConfigurationSettingsActivity activity) {
        this.activity = activity;
    }
}
