package app.attribution2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.customtabs.CustomTabsLauncher;

/**
 * Where no browser supports custom tabs, the link opens in whatever app views it.
 */
public final class CustomTabsCallbackImpl implements CustomTabsLauncher.FallbackCallback {
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
