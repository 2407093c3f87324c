package app.auth.prefs;

import android.content.Context;

import app.attribution2.DeviceUtils;

/**
 * Tells whether the device has a network connection.
 */
public final class NetworkManager {
    public final Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    public final boolean isConnected() {
        return DeviceUtils.INSTANCE.isNetworkConnected(context);
    }
}
