/*
 * Sends a deep link to the referrals screen through the navigator DeepLinkModule resolves for the
 * activity.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;

import app.attribution2.DeepLinkAction;
import app.navigation.CartNavigator;
import app.navigation.Screen;

public final class ReferralsDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;
    public final DeepLinkModule navigationProvider;

    public ReferralsDeepLinkHandler(DeepLinkModule deepLinkModule, Activity activity) {
        this.navigationProvider = deepLinkModule;
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        CartNavigator navigator = DeepLinkModule.navigator(this.navigationProvider, this.activity);
        // Without a navigator the link is dropped; otherwise REFERRALS opens with a null bundle,
        // so nothing from the URI reaches that screen.
        if (navigator != null) {
            navigator.navigate(Screen.REFERRALS, null);
        }
    }
}
