// Stand-in for Play Core's update info (Play Core is not served): the members the app calls.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;
    private final boolean[] allowedTypes;

    /** allowedTypes[t] tells whether an update of type t (0 flexible, 1 immediate) is allowed. */
    public AppUpdateInfo(int updateAvailability, int installStatus, boolean[] allowedTypes) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        int type = options.appUpdateType();
        return type >= 0 && type < allowedTypes.length && allowedTypes[type];
    }
}
