// Plain stand-in for the Forter fraud-prevention SDK's entry point: keeps the site, device and
// account ids it is given (as the client's configuration) and reports nothing to Forter's servers.
package com.forter.mobile.fortersdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.forter.mobile.fortersdk.api.ForterClient;
import com.forter.mobile.fortersdk.interfaces.IForterSDK;
import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.ForterSDKConfiguration;
import com.forter.mobile.fortersdk.models.TrackType;

public final class ForterSDK implements IForterSDK {
    private static final ForterSDK INSTANCE = new ForterSDK();

    public static IForterSDK getInstance() {
        return INSTANCE;
    }

    /**
     * The application argument is ignored and nothing is started, whereas the real SDK uses the
     * application to begin collecting device data.
     */
    @Override
    public boolean init(Application application, String siteId, String deviceUid) {
        ForterClient.getInstance().setCurrentConfiguration(new ForterSDKConfiguration(siteId, deviceUid));
        return true;
    }

    @Override
    public void setAccountUID(ForterAccountIDType type, String accountUid) {
        ForterSDKConfiguration configuration = ForterClient.getInstance().getCurrentConfiguration();
        if (configuration != null) {
            configuration.mCurrentAccountId = accountUid;
        }
    }

    /** Nothing is tracked without a server, but only an initialised SDK accepts actions. */
    @Override
    public boolean trackAction(TrackType type) {
        ForterSDKConfiguration configuration = ForterClient.getInstance().getCurrentConfiguration();
        return configuration != null && configuration.mSiteId != null && configuration.mMobileUid != null;
    }

    @Override
    public Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        // Every callback is empty, so registering them records nothing, unlike the real SDK, whose
        // callbacks track the app's activities.
        return new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        };
    }
}
