/*
 * Forwards an arbitrary deep link to the global deep-link screen, packing the full URI into the
 * navigation arguments for that screen to interpret.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.attribution2.DeepLinkAction;
import app.navigation.CartNavigator;
import app.navigation.Screen;

public final class GlobalDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;
    public final DeepLinkModule navigationProvider;

    public GlobalDeepLinkHandler(DeepLinkModule deepLinkModule, Activity activity) {
        this.navigationProvider = deepLinkModule;
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        CartNavigator navigator = DeepLinkModule.navigator(this.navigationProvider, this.activity);
        // If DeepLinkModule gives no navigator, the link is dropped and no bundle is built.
        if (navigator != null) {
            Screen screen = Screen.GLOBAL_DEEP_LINK;
            Bundle bundle = new Bundle();
            // The URI is stored as a Parcelable under general_deep_link_uri; the destination must
            // read it back with that exact key.
            bundle.putParcelable("general_deep_link_uri", uri);
            navigator.navigate(screen, bundle);
        }
    }
}
