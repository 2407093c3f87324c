// Plain stand-in for the Forter SDK's public interface (the members the app calls).
package com.forter.mobile.fortersdk.interfaces;

import android.app.Application;

import com.forter.mobile.fortersdk.models.ForterAccountIDType;
import com.forter.mobile.fortersdk.models.TrackType;

public interface IForterSDK {
    boolean init(Application application, String siteId, String deviceUid);

    void setAccountUID(ForterAccountIDType type, String accountUid);

    boolean trackAction(TrackType type);

    Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks();
}
