/*
 * Persists one sign-up URL in a private shared preferences file, reading it back directly and
 * writing it through JsonUtils.edit with a SignUpUrlWriter that puts the value under the same key.
 */
package app.attribution2;

import android.content.Context;
import android.content.SharedPreferences;

import app.res.dimen.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpUrlStore implements UrlStorage {

    public final Context context;

    @Override
    public String getUrl() {
        // Returns null when no URL has been saved.
        return this.context.getSharedPreferences("ELDENIX_URL_PREFS", 0).getString("ELDENIX_SIGN_UP_URL_KEY", null);
    }

    @Override
    public void setUrl(final String url) {
        SharedPreferences preferences = this.context.getSharedPreferences("ELDENIX_URL_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences()");
        JsonUtils.edit(preferences, new SignUpUrlWriter(url));
    }

    public SignUpUrlStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
