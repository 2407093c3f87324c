// Plain stand-in for the Braze (Appboy) SDK's Firebase push handler: the stand-in sends no pushes, so
// no incoming message is one of its own and none is handled.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
