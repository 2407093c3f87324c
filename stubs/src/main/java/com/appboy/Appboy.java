// Stand-in for the Appboy (Braze) SDK's com.appboy.Appboy, which no registry serves: a plain
// stand-in for a marketing service, with the members the app calls. Nothing leaves the device.
package com.appboy;

import android.content.Context;
import android.util.Log;

import com.appboy.models.outgoing.AppboyProperties;

public class Appboy {
    private static Appboy instance;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void logCustomEvent(String eventName) {
        logCustomEvent(eventName, null);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        Log.d("Appboy", "custom event " + eventName);
    }
}
