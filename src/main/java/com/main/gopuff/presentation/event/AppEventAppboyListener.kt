/*
 * Links app events to Appboy work. A location-permission event starts Appboy's location service. A
 * user log-in broadcast or a change to the current_address preference schedules a user
 * registration job. The class is an EventBus subscriber, a BroadcastReceiver and a
 * SharedPreferences listener, so it must be registered with each source on its own to get that
 * source's events.
 */
package com.main.gopuff.presentation.event

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import app.work.AppBoyRegisterScheduler
import app.analytics.event.ClickEvent
import app.analytics.event.ConsentEvent
import app.analytics.event.HelpEvent
import app.analytics.event.NotificationEvent
import app.analytics.event.ShareEvent
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties
import com.appboy.services.AppboyLocationService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reacts to app events, user log-in broadcasts and address changes for Appboy.
 */
class AppEventAppboyListener(private val appboy: Appboy, private val delayedJobScheduler: AppBoyRegisterScheduler, private val context: Context) : BroadcastReceiver(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Delivered on the main thread; asks the location service to initialize with the context given
     * at construction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationPermissionEvent(event: NotificationEvent) {
        AppboyLocationService.requestInitialization(context)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewJoinSubscriptionPage(event: ShareEvent) {
        AppboyProperties()
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelSubscriptionEvent(event: ConsentEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onActivateSubscriptionEvent(event: ClickEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewManageSubscriptionPage(event: HelpEvent) {
        AppboyProperties()
        throw NullPointerException()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Only the logged-in action is handled; any other action, or a null one, does nothing.
        when (intent.action) {
            "action.user.logged.in" -> {
                delayedJobScheduler.scheduleRegisterUser()
            }
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // A null key, or any key other than current_address, never matches, so no job is
        // scheduled.
        if ("current_address" == key) {
            delayedJobScheduler.scheduleRegisterUser()
        }
    }
}
