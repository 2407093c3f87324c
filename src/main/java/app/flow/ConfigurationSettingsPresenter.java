/*
 * Builds the screens whose view mode can be overridden locally and hands them to the view once it
 * attaches. For each screen the constructor reads the remote mode from the feature-flag helper and
 * the stored override from the settings store under the same key, pairing them in a ConfigItem
 * with two option modes. ApplyConfigOverridesAction and ResetConfigOverridesAction iterate the
 * same map to persist or clear the overrides.
 */
package app.flow;

import app.featureflags.FeatureFlagHelper;
import app.mvp.BaseView;
import app.navigation.SettingsStore;
import app.navigation.ViewMode;
import app.mvp.base.ViewBoundPresenter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class ConfigurationSettingsPresenter extends ViewBoundPresenter<ConfigurationSettingsView> {
    public final SettingsStore localConfigSettings;
    public final FeatureFlagHelper featureFlagHelper;
    /**
     * A LinkedHashMap, so the view and both actions see items in constructor order: onboarding,
     * registration, feedback dialog, feedback processing, then ReactNativeEldeNix.
     */
    public final Map<FlowScreen, ConfigItem> configItems;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        ConfigurationSettingsView attachedView = getView();
        // getView is checked for null; if it is null the items are not pushed and nothing else
        // happens.
        if (attachedView != null) {
            // The values are passed as a list in map order.
            attachedView.showConfigItems(CollectionsKt.toList(configItems.values()));
        }
    }

    public ConfigurationSettingsPresenter(SettingsStore localConfigSettings, FeatureFlagHelper featureFlagHelper) {
        super();
        this.localConfigSettings = localConfigSettings;
        this.featureFlagHelper = featureFlagHelper;
        Map<FlowScreen, ConfigItem> items = new LinkedHashMap<>();
        // Each entry uses one string key three times: to read the remote mode, to read the local
        // override, and as configTypeKey for later writes; if they differ, overrides are read and
        // written under different keys.
        items.put(FlowScreen.Onboarding, new ConfigItem(
                FlowScreen.Onboarding,
                "Onboarding Type",
                featureFlagHelper.getConfigType("onboarding_type"),
                localConfigSettings.getConfig("onboarding_type"),
                "onboarding_type",
                ViewMode.Native,
                ViewMode.Web));
        items.put(FlowScreen.Registration, new ConfigItem(
                FlowScreen.Registration,
                "Registration Type",
                featureFlagHelper.getConfigType("user_registration_staging_phase"),
                localConfigSettings.getConfig("user_registration_staging_phase"),
                "user_registration_staging_phase",
                ViewMode.Native,
                ViewMode.Web));
        items.put(FlowScreen.FeedbackDialog, new ConfigItem(
                FlowScreen.FeedbackDialog,
                "Feedback Dialog Type",
                featureFlagHelper.getConfigType("feedback_dialog_type"),
                localConfigSettings.getConfig("feedback_dialog_type"),
                "feedback_dialog_type",
                ViewMode.Native,
                ViewMode.Web));
        items.put(FlowScreen.FeedbackProcessing, new ConfigItem(
                FlowScreen.FeedbackProcessing,
                "Feedback Processing Type",
                featureFlagHelper.getConfigType("feedback_processing_type"),
                localConfigSettings.getConfig("feedback_processing_type"),
                "feedback_processing_type",
                ViewMode.Native,
                ViewMode.Web));
        // Unlike the other four entries, this one offers On and Off rather than Native and Web.
        items.put(FlowScreen.ReactNativeEldeNix, new ConfigItem(
                FlowScreen.ReactNativeEldeNix,
                "React Native mix cart",
                featureFlagHelper.getConfigType("react_native_mix_cart"),
                localConfigSettings.getConfig("react_native_mix_cart"),
                "react_native_mix_cart",
                ViewMode.On,
                ViewMode.Off));
        // The field is assigned only after all five entries are in place.
        configItems = items;
    }
}
