package app.startup;

import android.app.Application;

import app.logging.Logger;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import kotlin.jvm.internal.Intrinsics;

public final class AppCenterInitializer implements GoPuffApplication.Initializer {
    public final Application application;

    @Override
    public void initialize() {
        String appCenterApiKey = this.application.getString(R.string.app_center_api_key);
        Intrinsics.checkNotNullExpressionValue(appCenterApiKey, "application.getString(R.string.app_center_api_key)");
        // Only the fact that the key loaded is logged, never its value.
        Logger.log(Logger.AnalyticsLogger, "AppCenterInitializer", "appCenterApiKey loaded", null, 4);
        Application appInstance = this.application;
        Class[] services = {Analytics.class, Crashes.class};
        e.m.a.i appCenter = e.m.a.i.c();
        // The key check and the start call run under the instance's lock. An empty key only logs,
        // leaving Analytics and Crashes unstarted, and startup continues without an exception.
        synchronized (appCenter) {
            if (appCenterApiKey.isEmpty()) {
                e.m.a.w.a.a("AppCenter", "appSecret may not be null or empty.");
            } else {
                appCenter.a(appInstance, appCenterApiKey, true, services);
            }
        }
    }

    public AppCenterInitializer(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }
}
