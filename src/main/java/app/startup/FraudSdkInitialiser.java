/*
 * Startup step that initialises the Forter SDK singleton with a device identifier taken from the
 * application context. It then hooks the SDK into the application's activity lifecycle callbacks
 * and reports an APP_ACTIVE action.
 */
package app.startup;

import android.app.Application;

import com.forter.mobile.fortersdk.ForterSDK;
import com.forter.mobile.fortersdk.integrationkit.ForterIntegrationUtils;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.TrackType;
import com.main.gopuff.GoPuffApplication;

import kotlin.jvm.internal.Intrinsics;

public final class FraudSdkInitialiser implements GoPuffApplication.Initialisation {
    public final Application application;

    public FraudSdkInitialiser(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public void initialise() {
        // checkNotNullExpressionValue throws when the SDK returns a null device id, so init never
        // receives one.
        String deviceUID = ForterIntegrationUtils.getDeviceUID(this.application.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(deviceUID, "ForterIntegrationUtils.g…ation.applicationContext)");
        IForterSDK forter = ForterSDK.getInstance();
        forter.init(this.application, "YOUR_FORTER_SITE_ID", deviceUID);
        Application application = this.application;
        Intrinsics.checkNotNullExpressionValue(forter, "forter");
        // The SDK's callbacks see only activity lifecycle events that happen after this
        // registration, not those of activities already created.
        application.registerActivityLifecycleCallbacks(forter.getActivityLifecycleCallbacks());
        forter.trackAction(TrackType.APP_ACTIVE);
    }
}
