/*
 * Opens the new-address screen from a deep link and forwards a non-empty reason query parameter as
 * an intent extra.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.main.gopuff.presentation.addresses.AddNewAddressActivity;

import app.attribution2.DeepLinkAction;

public final class AddNewAddressDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;

    public AddNewAddressDeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        Activity activity = this.activity;
        String queryParameter = uri.getQueryParameter("reason");
        Intent intent = new Intent(activity, AddNewAddressActivity.class);
        CharSequence charSequence = queryParameter;
        // Unlike the add-card handler, the extra is left off entirely when reason is absent or
        // empty, so the target sees no key rather than a null value.
        if (!(charSequence == null || charSequence.length() == 0)) {
            intent.putExtra("REASON_PARAM_KEY", queryParameter);
        }
        activity.startActivity(intent);
    }
}
