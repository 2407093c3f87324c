/*
 * Hands the whole deep-link URI to a navigator, obtained from DeepLinkModule for the activity, to
 * open in a custom tab.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;

import app.attribution2.DeepLinkAction;
import app.navigation.AbstractNavigator;

public final class DelegatingDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;
    public final DeepLinkModule navigationProvider;

    public DelegatingDeepLinkHandler(DeepLinkModule deepLinkModule, Activity activity) {
        this.navigationProvider = deepLinkModule;
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        AbstractNavigator navigator = DeepLinkModule.navigator(this.navigationProvider, this.activity);
        // With no navigator nothing happens; otherwise the URI is passed through unchanged, with
        // no parsing of its path or query.
        if (navigator != null) {
            navigator.openCustomTab(uri);
        }
    }
}
