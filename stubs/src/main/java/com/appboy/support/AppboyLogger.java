// Plain stand-in for the Braze (Appboy) SDK's logger: writes to the Android log.
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    /**
     * Logs every debug line, while Braze's logger drops them at its default INFO level.
     */
    public static int d(String tag, String message) {
        return Log.d(tag, message);
    }
}
