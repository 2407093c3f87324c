/*
 * Registers five receivers with the local broadcast manager when initialize runs. Four of them
 * (the AppsFlyer, delivery zone, Appboy event and App Center event receivers) share one filter for
 * the login and logout actions. The cache receiver gets a copy of that filter with the
 * delivery-zone-changed action added, so it alone also hears zone changes. Only broadcasts sent
 * through this same local manager reach these receivers.
 */
package app.startup;

import android.content.IntentFilter;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.broadcast_receiver.AppsFlyerReceiver;
import com.main.gopuff.data.broadcast_receiver.CacheReceiver;
import com.main.gopuff.data.broadcast_receiver.DeliveryZoneReceiver;
import com.main.gopuff.presentation.event.AppEventAppCenterListener;
import com.main.gopuff.presentation.event.AppEventAppboyListener;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastReceiverInitializer implements GoPuffApplication.Initializer {
    public final AppEventAppCenterListener appCenterListener;
    public final AppsFlyerReceiver appsFlyerReceiver;
    public final CacheReceiver cacheReceiver;
    public final DeliveryZoneReceiver deliveryZoneReceiver;
    public final AppEventAppboyListener appEventAppboyListener;
    public final androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;

    public BroadcastReceiverInitializer(androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager, AppsFlyerReceiver appsFlyerReceiver, DeliveryZoneReceiver deliveryZoneReceiver, AppEventAppboyListener appEventAppboyListener, CacheReceiver cacheReceiver, AppEventAppCenterListener appCenterListener) {
        Intrinsics.checkNotNullParameter(localBroadcastManager, "localBroadcastManager");
        Intrinsics.checkNotNullParameter(appsFlyerReceiver, "appsFlyerReceiver");
        Intrinsics.checkNotNullParameter(deliveryZoneReceiver, "deliveryZoneReceiver");
        Intrinsics.checkNotNullParameter(appEventAppboyListener, "appEventAppboyListener");
        Intrinsics.checkNotNullParameter(cacheReceiver, "cacheReceiver");
        Intrinsics.checkNotNullParameter(appCenterListener, "appCenterListener");
        this.localBroadcastManager = localBroadcastManager;
        this.appsFlyerReceiver = appsFlyerReceiver;
        this.deliveryZoneReceiver = deliveryZoneReceiver;
        this.appEventAppboyListener = appEventAppboyListener;
        this.cacheReceiver = cacheReceiver;
        this.appCenterListener = appCenterListener;
    }

    @Override
    public void initialize() {
        // These action strings must match the ones senders broadcast exactly; a mismatch means the
        // receivers are simply never called.
        IntentFilter intentFilter = new IntentFilter("action.user.logged.in");
        intentFilter.addAction("action.user.logged.out");
        this.localBroadcastManager.registerReceiver(this.appsFlyerReceiver, intentFilter);
        this.localBroadcastManager.registerReceiver(this.deliveryZoneReceiver, intentFilter);
        this.localBroadcastManager.registerReceiver(this.appEventAppboyListener, intentFilter);
        this.localBroadcastManager.registerReceiver(this.appCenterListener, intentFilter);
        // The manager keeps the filter object it was given. Copying before adding the action keeps
        // it off the filter the other four receivers hold; adding it to intentFilter instead would
        // make them hear zone changes too.
        IntentFilter intentFilter2 = new IntentFilter(intentFilter);
        intentFilter2.addAction("action.delivery_zone.changed");
        this.localBroadcastManager.registerReceiver(this.cacheReceiver, intentFilter2);
    }
}
