// Plain stand-in for the Braze (Appboy) UI library's in-app message view lifecycle listener: its log
// tag (the stand-in shows no in-app messages).
package com.appboy.ui.inappmessage.listeners;

public class AppboyInAppMessageViewLifecycleListener {
    public static final String TAG = "AppboyInAppMessageViewLifecycleListener";
}
