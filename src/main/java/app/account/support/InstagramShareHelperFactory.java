/*
 * Dagger factory that creates a new InstagramShareHelper on each get call. It is bound to the
 * Activity the provider returns at that time.
 */
package app.account.support;

import android.app.Activity;

import javax.inject.Provider;

public final class InstagramShareHelperFactory implements dagger.internal.Factory<InstagramShareHelper> {
    public final Provider<Activity> activityProvider;

    public InstagramShareHelperFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public InstagramShareHelper get() {
        return new InstagramShareHelper((Activity) this.activityProvider.get());
    }
}
