/*
 * Configures and starts AppsFlyer through the AppsFlyerEventTracker's library handle, then lets a
 * selling-data preference switch tracking on and off. Initialize first turns off IMEI and Android
 * ID collection, sets USD as the currency and subscribes the tracker's deep link listener. It then
 * calls init with a dev key from resources and the conversion listener, and tells the tracker it
 * is initialized. After that, each value emitted by sellingDataEnabled starts or stops tracking
 * and logs which it did.
 */
package app.startup;

import app.analytics.event.AppsFlyerEventTracker;
import app.analytics.event.SellingDataPreferences;
import app.logging.Logger;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerInitializer implements GoPuffApplication.Initializer {
    public final AppsFlyerEventTracker appsFlyerEventListener;
    public final SellingDataPreferences appsFlyerEventManager;

    @Override
    public void initialize() {
        AppsFlyerEventTracker tracker = this.appsFlyerEventListener;
        // These settings and the deep link subscription come before init, so they are already in
        // place when the library initializes.
        tracker.appsFlyerLib.setCollectIMEI(false);
        tracker.appsFlyerLib.setCollectAndroidID(false);
        tracker.appsFlyerLib.setCurrencyCode("USD");
        tracker.appsFlyerLib.subscribeForDeepLink(tracker.deepLinkListener);
        tracker.appsFlyerLib.init(tracker.context.getString(R.string.appsflyer_dev_key), tracker.conversionListener, tracker.context);
        tracker.onInitialized();
        // Tracking follows the latest emitted value: true calls start with the tracker's context,
        // and false calls stop(true, context).
        this.appsFlyerEventManager.sellingDataEnabled.subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                Boolean trackingEnabled = (Boolean) value;
                // A null emission fails this check and throws before either branch runs.
                Intrinsics.checkNotNullExpressionValue(trackingEnabled, "trackingEnabled");
                if (trackingEnabled) {
                    AppsFlyerEventTracker eventTracker = AppsFlyerInitializer.this.appsFlyerEventListener;
                    Objects.requireNonNull(eventTracker);
                    Logger logger = Logger.AnalyticsLogger;
                    String tag = AppsFlyerEventTracker.TAG;
                    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                    Logger.log(logger, tag, "startTracking", null, 4);
                    eventTracker.appsFlyerLib.start(eventTracker.context);
                } else {
                    AppsFlyerEventTracker eventTracker = AppsFlyerInitializer.this.appsFlyerEventListener;
                    Objects.requireNonNull(eventTracker);
                    Logger logger = Logger.AnalyticsLogger;
                    String tag = AppsFlyerEventTracker.TAG;
                    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                    Logger.log(logger, tag, "stopTrackingEvents", null, 4);
                    eventTracker.appsFlyerLib.stop(true, eventTracker.context);
                }
            }
        });
    }

    public AppsFlyerInitializer(AppsFlyerEventTracker appsFlyerEventListener, SellingDataPreferences appsFlyerEventManager) {
        Intrinsics.checkNotNullParameter(appsFlyerEventListener, "appsFlyerEventListener");
        Intrinsics.checkNotNullParameter(appsFlyerEventManager, "appsFlyerEventManager");
        this.appsFlyerEventListener = appsFlyerEventListener;
        this.appsFlyerEventManager = appsFlyerEventManager;
    }
}
