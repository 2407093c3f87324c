/*
 * Startup step that registers the given ActivityTracker for the application's activity lifecycle
 * callbacks when initialize runs. Both collaborators must be non-null at construction. The tracker
 * sees only lifecycle events that occur after initialize runs, so activities created earlier are
 * not reported to it.
 */
package app.startup;

import android.app.Application;

import app.lifecycle.ActivityTracker;

import com.main.gopuff.GoPuffApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleInitializer implements GoPuffApplication.Initializer {
    public final Application application;
    public final ActivityTracker activityController;

    @Override
    public void initialize() {
        this.application.registerActivityLifecycleCallbacks(this.activityController);
    }

    public ActivityLifecycleInitializer(Application application, ActivityTracker activityController) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(activityController, "activityController");
        this.application = application;
        this.activityController = activityController;
    }
}
