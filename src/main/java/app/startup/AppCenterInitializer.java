/*
 * Starts the App Center SDK with its Analytics and Crashes services when initialize runs. The API
 * key comes from string resources. Only the fact that the key was loaded is logged, never the key
 * itself.
 */
package app.startup;

import android.app.Application;

import app.logging.Logger;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import kotlin.jvm.internal.Intrinsics;

public final class AppCenterInitializer implements GoPuffApplication.Initializer {
    public final Application application;

    @Override
    public void initialize() {
        String appCenterApiKey = this.application.getString(R.string.app_center_api_key);
        Intrinsics.checkNotNullExpressionValue(appCenterApiKey, "application.getString(R.string.app_center_api_key)");
        // The message names no key value, so the key never reaches the analytics log.
        Logger.log(Logger.AnalyticsLogger, "AppCenterInitializer", "appCenterApiKey loaded", null, 4);
        Application appInstance = this.application;
        // Every App Center service to start must appear in this array; adding another service
        // means adding its class here.
        Class[] services = {Analytics.class, Crashes.class};
        // An empty key only logs, leaving Analytics and Crashes unstarted, and startup continues
        // without an exception.
        AppCenter.start(appInstance, appCenterApiKey, services);
    }

    public AppCenterInitializer(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }
}
