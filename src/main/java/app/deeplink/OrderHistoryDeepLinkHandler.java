/*
 * Opens the order-history screen from a deep link and gives it an action-bar title taken from the
 * app's string resources.
 */
package app.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.main.gopuff.R;

import app.attribution2.DeepLinkAction;
import app.navigation.NavigatorProvider;
import app.navigation.Screen;

public final class OrderHistoryDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;

    public OrderHistoryDeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        // Only an activity that implements NavigatorProvider can route; any other activity leaves
        // the link unhandled, and unlike the other handlers DeepLinkModule is not used.
        if (this.activity instanceof NavigatorProvider) {
            Bundle arguments = new Bundle();
            // The title is resolved through the activity, so it follows the activity's current
            // resource configuration.
            String string = this.activity.getString(R.string.title_order_history);
            arguments.putString("extra_action_bar_title", string);
            ((NavigatorProvider) this.activity).getRouter().navigate(Screen.ORDER_HISTORY, arguments);
        }
    }
}
