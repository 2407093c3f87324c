/*
 * Boolean reading of a FeatureFlag, used as the CardNameRequiredFlag implementation.
 */
package app.featureflags;

import app.flags.CardNameRequiredFlag;
import app.navigation.ViewMode;

/**
 * A feature flag that is only switched on or off, such as "credit_card_name_address_required".
 */
public class SplitFlag extends FeatureFlag implements CardNameRequiredFlag {

    public SplitFlag(ApiClient client, String name) {
        super(client, name);
    }

    @Override
    public boolean isEnabled() {
        // Only On is true; every other treatment, including unknown ones mapped to Off, gives
        // false.
        return getViewMode() == ViewMode.On;
    }
}
