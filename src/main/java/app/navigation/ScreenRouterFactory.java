/*
 * Dagger factory: each get() builds a new MainNavigator from the activity and feature flag the two
 * providers return at that moment. No instance is kept between calls.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

import app.featureflags.FeatureFlag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenRouterFactory implements Factory {
    public final Provider<FragmentActivity> activityProvider;
    public final Provider<FeatureFlag> featureFlagProvider;

    @Override
    public Object get() {
        return new MainNavigator(this.activityProvider.get(), this.featureFlagProvider.get());
    }

    public ScreenRouterFactory(Provider<FragmentActivity> activityProvider, Provider<FeatureFlag> featureFlagProvider) {
        this.activityProvider = activityProvider;
        this.featureFlagProvider = featureFlagProvider;
    }
}
