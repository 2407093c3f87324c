// Stand-in for the Appboy (Braze) SDK's location service (not served): a plain stand-in, it
// collects no location.
package com.appboy.services;

import android.content.Context;

public class AppboyLocationService {
    public static void requestInitialization(Context context) {
    }
}
