// Plain stand-in for the Braze (Appboy) UI library's in-app message manager: the stand-in receives no
// in-app messages, so there is never one to display.
package com.appboy.ui.inappmessage;

public final class AppboyInAppMessageManager extends AppboyInAppMessageManagerBase {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public boolean requestDisplayInAppMessage() {
        return false;
    }
}
