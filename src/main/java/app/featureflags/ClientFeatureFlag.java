/*
 * FeatureFlag fixed to the key "feedback_processing_type"; its ViewMode is looked up again on each
 * call.
 */
package app.featureflags;

/**
 * Where feedback on orders is processed: natively in the app, or on the web page.
 */
public final class ClientFeatureFlag extends FeatureFlag {
    public ClientFeatureFlag(ApiClient client) {
        super(client, "feedback_processing_type");
    }
}
