// Plain stand-in for the Braze (Appboy) UI library's in-app message manager base: holds the custom
// listener the app sets.
package com.appboy.ui.inappmessage;

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManagerBase {
    public static final String TAG = "AppboyInAppMessageManager";

    public IInAppMessageManagerListener mCustomInAppMessageManagerListener;
}
