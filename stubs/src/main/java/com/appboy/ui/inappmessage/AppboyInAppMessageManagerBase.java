// Plain stand-in for the Braze (Appboy) UI library's in-app message manager base: holds the custom
// listener the app sets, and the activity messages would show in (none: no activity registers).
package com.appboy.ui.inappmessage;

import android.app.Activity;

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;

public class AppboyInAppMessageManagerBase {
    public static final String TAG = "AppboyInAppMessageManager";

    public IInAppMessageManagerListener mCustomInAppMessageManagerListener;

    public Activity mActivity;
}
