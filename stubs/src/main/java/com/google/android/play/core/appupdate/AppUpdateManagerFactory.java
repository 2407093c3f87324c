// Plain stand-in for Play Core's update manager factory. Without the Play Store the manager reports
// no update available and has no downloaded update to complete; a test may pass its own
// AppUpdateManager where the app takes one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Task.forResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, AppUpdateInfo.INSTALL_STATUS_UNKNOWN));
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode) {
                return false;
            }

            // Listeners are dropped here, so onStateUpdate never fires; Play Core reports download
            // and install progress to them.
            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return Task.forException(new IllegalStateException("No downloaded update to install"));
            }
        };
    }
}
