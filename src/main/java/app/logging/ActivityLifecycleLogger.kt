/*
 * Lifecycle callbacks that, once registered on the Application, turn each activity step into a
 * Logger call tagged "ActivityLifecycle", with the activity's simple class name as the subject.
 */
package app.logging

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Logs each activity's lifecycle steps; a resumed activity is logged as a screen view.
 */
class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    /**
     * Example: MainActivity being paused logs "MainActivity paused" at DEBUG.
     */
    private fun log(activity: Activity, step: String) = Logger.log("ActivityLifecycle", "${activity.javaClass.simpleName} $step")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) = log(activity, "started")

    /**
     * Resume goes through logScreen, so it reaches the listeners' onScreenView and is not printed
     * to Logcat.
     */
    override fun onActivityResumed(activity: Activity) = Logger.logScreen(activity.javaClass.simpleName)

    override fun onActivityPaused(activity: Activity) = log(activity, "paused")

    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
