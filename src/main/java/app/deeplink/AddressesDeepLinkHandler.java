/*
 * Opens the saved-addresses list from a deep link and forwards the reason query parameter when it
 * has text.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.main.gopuff.presentation.addresses.AddressesActivity;

import app.attribution2.DeepLinkAction;

public final class AddressesDeepLinkHandler implements DeepLinkAction {
    public final Activity activity;

    public AddressesDeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(Uri uri) {
        Context context = this.activity;
        // getQueryParameter returns the decoded first value for the key, or null when the key is
        // missing.
        String queryParameter = uri.getQueryParameter("reason");
        Intent intent = new Intent(context, AddressesActivity.class);
        CharSequence charSequence = queryParameter;
        // Only a non-null, non-empty reason is put, e.g. ?reason=checkout adds
        // REASON_PARAM_KEY=checkout while ?reason= adds nothing.
        if (!(charSequence == null || charSequence.length() == 0)) {
            intent.putExtra("REASON_PARAM_KEY", queryParameter);
        }
        context.startActivity(intent);
    }
}
