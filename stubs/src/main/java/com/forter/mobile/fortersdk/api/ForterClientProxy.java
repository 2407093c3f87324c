// Plain stand-in for the Forter SDK's client proxy: errors go to the Android log, not to Forter.
package com.forter.mobile.fortersdk.api;

import android.util.Log;

public final class ForterClientProxy {
    private static final ForterClientProxy INSTANCE = new ForterClientProxy();

    public static ForterClientProxy getInstance() {
        return INSTANCE;
    }

    public void sendError(String message, String details) {
        Log.e("Forter", message + ": " + details);
    }
}
