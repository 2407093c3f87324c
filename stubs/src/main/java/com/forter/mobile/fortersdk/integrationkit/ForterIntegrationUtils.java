// Small working replacement for the Forter SDK's device id helper: the device's Android id.
package com.forter.mobile.fortersdk.integrationkit;

import android.content.Context;
import android.provider.Settings;

public final class ForterIntegrationUtils {
    public static String getDeviceUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }
}
