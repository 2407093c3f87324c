// Stand-in for Play Core's update manager factory (Play Core is not served). Play Core asks the
// Play Store on the device for updates; there is no store here, so the manager it builds is plain:
// it reports that no update is available and that nothing is being installed.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.CompletedTask;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateManagerFactory {
    /** UpdateAvailability.UPDATE_NOT_AVAILABLE and InstallStatus.UNKNOWN. */
    private static final int UPDATE_NOT_AVAILABLE = 1;
    private static final int UNKNOWN = 0;

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new CompletedTask<>(new AppUpdateInfo(UPDATE_NOT_AVAILABLE, UNKNOWN, new boolean[2]), null);
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
                return false;
            }

            @Override
            public void registerListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }

            @Override
            public Task<Void> completeUpdate() {
                return new CompletedTask<>(null, new IllegalStateException("No update has been downloaded."));
            }
        };
    }
}
