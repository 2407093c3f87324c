// Plain stand-in for the Split.io Android client's logger: writes errors to the Android log.
package io.split.android.client.utils;

import android.util.Log;

public final class Logger {
    public static void e(String message) {
        Log.e("SplitSDK", message);
    }
}
