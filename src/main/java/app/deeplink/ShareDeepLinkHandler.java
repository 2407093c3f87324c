/*
 * Opens the share screen from a deep link, copying the title, text and url query parameters into
 * its navigation arguments.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.attribution2.DeepLinkAction;
import app.navigation.CartNavigator;
import app.navigation.Screen;

public final class ShareDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;
    public final DeepLinkModule navigationProvider;

    public ShareDeepLinkHandler(DeepLinkModule deepLinkModule, Activity activity) {
        this.navigationProvider = deepLinkModule;
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        CartNavigator navigator = DeepLinkModule.navigator(this.navigationProvider, this.activity);
        // If DeepLinkModule yields no navigator, the link is dropped before any parameters are
        // read.
        if (navigator != null) {
            Bundle bundle = new Bundle();
            // Each missing parameter is stored under its key as a null string rather than left
            // out, e.g. ?title=Hi leaves text and url null.
            bundle.putString("title", uri.getQueryParameter("title"));
            bundle.putString("text", uri.getQueryParameter("text"));
            bundle.putString("url", uri.getQueryParameter("url"));
            navigator.navigate(Screen.SHARE, bundle);
        }
    }
}
