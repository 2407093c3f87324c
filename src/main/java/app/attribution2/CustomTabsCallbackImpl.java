/*
 * Opens the uri with a plain ACTION_VIEW intent, so Android chooses whichever installed app
 * handles it.
 */
package app.attribution2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.customtabs.CustomTabsLauncher;

/**
 * The fallback of CustomTabsLauncher when no browser supports Custom Tabs: the uri opens in
 * whatever app views it.
 */
public final class CustomTabsCallbackImpl implements CustomTabsLauncher.FallbackCallback {

    public final void openUri(Context context, Uri uri) {
        // When no installed app can view the uri, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
