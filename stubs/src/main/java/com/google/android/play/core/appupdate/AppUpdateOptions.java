// Plain stand-in for Play Core's update options; the stand-in's updates allow every type alike, so
// the type asked for is not kept.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
