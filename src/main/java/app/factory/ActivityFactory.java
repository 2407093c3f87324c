/*
 * Dagger factory that makes a new ShareNavigator on each get call, from the FragmentActivity its
 * provider returns at that moment.
 */
package app.factory;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityFactory implements Factory<ShareNavigator> {

    public final Provider<FragmentActivity> activityProvider;

    public ActivityFactory(Provider<FragmentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public ShareNavigator get() {
        FragmentActivity activity = activityProvider.get();
        return new ShareNavigator(activity);
    }
}
