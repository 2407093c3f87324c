/*
 * Base of the app's flags: a flag name plus the ApiClient that resolves it, mapped to a ViewMode
 * by getViewMode.
 */
package app.featureflags;

import java.util.Collections;

import app.navigation.ViewMode;

/**
 * One named feature flag, read through the ApiClient each time it is asked.
 */
public class FeatureFlag {
    public final ApiClient client;
    public final String name;

    public FeatureFlag(ApiClient client, String name) {
        this.client = client;
        this.name = name;
    }

    /**
     * The treatment as a ViewMode ("native", "web", "on", "off", in any case); any other treatment,
     * such as "control" for a flag that could not be evaluated, is Off.
     */
    public ViewMode getViewMode() {
        // An empty map is passed, so no per-call attributes reach the client from here.
        String treatment = client.getTreatment(name, Collections.emptyMap());
        for (ViewMode mode : ViewMode.values()) {
            // Matching is by enum name and ignores case, so "on" and "ON" both give On; a null
            // treatment matches nothing and falls through to Off.
            if (mode.name().equalsIgnoreCase(treatment)) {
                return mode;
            }
        }
        return ViewMode.Off;
    }
}
