// Small working replacement for the Button merchant library: keeps the attribution token that an
// incoming link carries (its "btn_ref" parameter) in the app's preferences and hands it back.
package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class ButtonMerchant {
    private static final String TAG = "ButtonMerchant";
    private static final String PREFS = "button_merchant";
    private static final String TOKEN_KEY = "attribution_token";

    public static void configure(Context context, String applicationId) {
        if (applicationId == null || !applicationId.startsWith("app-")) {
            Log.e(TAG, "Application ID [" + applicationId + "] is not valid. You can find your Application ID in the dashboard by logging in at https://app.usebutton.com/");
        }
    }

    public static void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        String token = data != null && data.isHierarchical() ? data.getQueryParameter("btn_ref") : null;
        if (token != null && !token.isEmpty()) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(TOKEN_KEY, token).apply();
        }
    }

    public static String getAttributionToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN_KEY, null);
    }
}
