/*
 * Startup step that subscribes seven objects, including the app update controller, to a shared
 * greenrobot EventBus so that events posted on that bus reach their subscriber methods. The
 * constructor only null-checks and stores these objects. Nothing is registered until initialise
 * runs, and that method must run before the objects can receive anything from the bus.
 */
package app.startup;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.presentation.event.AppEventAppCenterListener;
import com.main.gopuff.presentation.event.AppEventAppboyListener;

import app.analytics.event.AnalyticsTracker2;
import app.analytics.event.AppsFlyerEventTracker;
import app.analytics.event.EventTracker;
import app.analytics.event.FirebaseEventLogger;
import app.update.UpdateContract;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsListenerInitialiser implements GoPuffApplication.Initialisation {
    public final org.greenrobot.eventbus.EventBus eventBus;
    public final AppEventAppboyListener appboyListener;
    public final AppsFlyerEventTracker appsFlyerListener;
    public final EventTracker snsEventListener;
    public final AnalyticsTracker2 snsPaymentEventListener;
    public final AppEventAppCenterListener appCenterListener;
    public final UpdateContract appUpdateController;
    public final FirebaseEventLogger firebaseAnalyticsListener;

    /**
     * Each argument goes through checkNotNullParameter, which throws with that parameter's name
     * when it is null, so every field is non-null once construction succeeds.
     */
    public AnalyticsListenerInitialiser(org.greenrobot.eventbus.EventBus eventBus, AppEventAppboyListener appEventAppboyListener, AppsFlyerEventTracker appsFlyerEventListener, EventTracker snsEventListener, AnalyticsTracker2 snsPaymentEventListener, AppEventAppCenterListener appEventAppCenterListener, UpdateContract appUpdateController, FirebaseEventLogger firebaseAnalyticsEventListener) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(appEventAppboyListener, "appEventAppboyListener");
        Intrinsics.checkNotNullParameter(appsFlyerEventListener, "appsFlyerEventListener");
        Intrinsics.checkNotNullParameter(snsEventListener, "snsEventListener");
        Intrinsics.checkNotNullParameter(snsPaymentEventListener, "snsPaymentEventListener");
        Intrinsics.checkNotNullParameter(appEventAppCenterListener, "appEventAppCenterListener");
        Intrinsics.checkNotNullParameter(appUpdateController, "appUpdateController");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsEventListener, "firebaseAnalyticsEventListener");
        this.eventBus = eventBus;
        this.appboyListener = appEventAppboyListener;
        this.appsFlyerListener = appsFlyerEventListener;
        this.snsEventListener = snsEventListener;
        this.snsPaymentEventListener = snsPaymentEventListener;
        this.appCenterListener = appEventAppCenterListener;
        this.appUpdateController = appUpdateController;
        this.firebaseAnalyticsListener = firebaseAnalyticsEventListener;
    }

    @Override
    public void initialise() {
        this.eventBus.register(this.appboyListener);
        this.eventBus.register(this.appsFlyerListener);
        this.eventBus.register(this.appUpdateController);
        this.eventBus.register(this.snsEventListener);
        this.eventBus.register(this.snsPaymentEventListener);
        this.eventBus.register(this.appCenterListener);
        this.eventBus.register(this.firebaseAnalyticsListener);
    }
}
