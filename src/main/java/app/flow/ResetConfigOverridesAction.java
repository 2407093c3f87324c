/*
 * Callback that removes every local view mode override by writing null under each config item's
 * key, in map order.
 */
package app.flow;

import com.main.gopuff.presentation.settings.developer.ConfigurationSettingsActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetConfigOverridesAction implements Function0<Unit> {
    public final ConfigurationSettingsActivity activity;

    @Override
    public Unit invoke() {
        ConfigurationSettingsPresenter presenter = activity.presenter;
        for (Map.Entry<FlowScreen, ConfigItem> entry : presenter.configItems.entrySet()) {
            // Only the store changes; each ConfigItem keeps its old localConfigType, so the items
            // already shown are not updated by this action.
            presenter.localConfigSettings.setConfig(entry.getValue().configTypeKey, null);
        }
        return Unit.INSTANCE;
    }

    public ResetConfigOverridesAction(ConfigurationSettingsActivity activity) {
        this.activity = activity;
    }
}
