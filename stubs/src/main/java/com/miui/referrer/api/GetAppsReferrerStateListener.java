// Plain stand-in for Xiaomi's GetApps install-referrer SDK (not served by any registry), which the
// AppsFlyer SDK links against; this host has no GetApps store service.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
