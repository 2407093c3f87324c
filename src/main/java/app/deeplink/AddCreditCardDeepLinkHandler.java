/*
 * Turns a deep link into a launch of the add-card screen, passing along the link's optional reason
 * query parameter as an intent extra.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.main.gopuff.presentation.creditcard.AddCreditCardActivity;

import app.attribution2.DeepLinkAction;

public final class AddCreditCardDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;

    public AddCreditCardDeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        Context context = this.activity;
        String queryParameter = uri.getQueryParameter("reason");
        // An absent or empty reason becomes null, so the extra is still put but holds null; the
        // parameter is read a second time only when it has text.
        String reason = queryParameter == null || queryParameter.length() == 0 ? null : uri.getQueryParameter("reason");
        Intent intent = new Intent(context, AddCreditCardActivity.class);
        intent.putExtra("REASON_PARAM_KEY", reason);
        context.startActivity(intent);
    }
}
