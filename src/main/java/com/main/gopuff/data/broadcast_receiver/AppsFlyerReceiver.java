/*
 * Reacts to one broadcast action by asking the injected AppsFlyerEventTracker to register the
 * user. Every other action is ignored.
 */
package com.main.gopuff.data.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.event.AppsFlyerEventTracker;

/**
 * Links this install to the user in AppsFlyer when a user logs in.
 */
public final class AppsFlyerReceiver extends BroadcastReceiver {
    public final AppsFlyerEventTracker appsFlyerEventTracker;

    public AppsFlyerReceiver(AppsFlyerEventTracker appsFlyerEventTracker) {
        this.appsFlyerEventTracker = appsFlyerEventTracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the literal means an intent with no action does nothing instead of
        // throwing.
        if ("action.user.logged.in".equals(intent.getAction())) {
            appsFlyerEventTracker.registerAppsFlyerUser();
        }
    }
}
