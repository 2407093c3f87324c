/*
 * Produces a FeatureFlag bound to the ApiClient and the fixed key feedback_dialog_type, making a
 * new flag object on every get() call.
 */
package app.deeplink;

import javax.inject.Provider;

import app.featureflags.ApiClient;
import app.featureflags.FeatureFlag;
import dagger.internal.Factory;

public final class FeedbackStorageFactory implements Factory {
  public final ApiModule module;

  public final Provider<ApiClient> clientProvider;

  public FeedbackStorageFactory(ApiModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    ApiClient client = clientProvider.get();
    // OnboardingStorageFactory returns the same FeatureFlag type, and only this key string tells
    // the two results apart.
    return new FeatureFlag(client, "feedback_dialog_type");
  }
}
