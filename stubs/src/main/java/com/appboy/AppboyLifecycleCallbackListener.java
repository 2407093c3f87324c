// Plain stand-in for the Braze (Appboy) SDK's activity lifecycle listener: opens and closes the
// Appboy session as activities start and stop.
package com.appboy;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppboyLifecycleCallbackListener implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityStarted(Activity activity) {
        Appboy.getInstance(activity).openSession(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Appboy.getInstance(activity).closeSession(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Registers no in-app message manager here, unlike the Braze listener, which by default
     * registers it on resume and unregisters it on pause.
     */
    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
