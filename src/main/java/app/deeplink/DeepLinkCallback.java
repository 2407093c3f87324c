/*
 * Handles a deep link URI by asking DeepLinkModule for the navigator of the stored activity and
 * opening the URI in a browser through it.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;

import app.attribution2.DeepLinkAction;
import app.navigation.AbstractNavigator;

public final class DeepLinkCallback implements DeepLinkAction {
    public final Activity activity;
    public final DeepLinkModule appModule;

    public DeepLinkCallback(DeepLinkModule appModule, Activity activity) {
        this.appModule = appModule;
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        AbstractNavigator navigator = DeepLinkModule.getNavigator(appModule, activity);
        // When there is no navigator, the URI is dropped and no error is raised.
        if (navigator != null) {
            navigator.openInBrowser(uri);
        }
    }
}
