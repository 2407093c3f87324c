// Small working replacement for the Braze (Appboy) SDK's web content helper: where the assets of HTML
// in-app messages are cached (a folder in the app's cache directory).
package com.appboy.support;

import android.content.Context;

import java.io.File;

public class WebContentUtils {
    public static File getHtmlInAppMessageAssetCacheDirectory(Context context) {
        return new File(context.getCacheDir(), "appboy-html-inapp-messages");
    }
}
