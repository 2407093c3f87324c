// Stand-in for the Appboy (Braze) UI library's in-app message manager (not served): a plain
// stand-in, it has no messages to show.
package com.appboy.ui.inappmessage;

public class AppboyInAppMessageManager {
    private static final AppboyInAppMessageManager INSTANCE = new AppboyInAppMessageManager();

    public static AppboyInAppMessageManager getInstance() {
        return INSTANCE;
    }

    public boolean requestDisplayInAppMessage() {
        return false;
    }
}
