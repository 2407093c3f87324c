/*
 * FeatureFlag fixed to the key "user_registration_staging_phase", evaluated through whichever
 * ApiClient it receives.
 */
package app.featureflags;

/**
 * How users register: natively in the app, or on the web page.
 */
public final class EventApi extends FeatureFlag {
    public EventApi(ApiClient client) {
        super(client, "user_registration_staging_phase");
    }
}
