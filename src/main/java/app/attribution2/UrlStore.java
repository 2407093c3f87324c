/*
 * Stores one URL string in a private SharedPreferences file (mode 0) under a fixed key. getUrl
 * returns null until a value has been stored. setUrl passes the shared edit helper a
 * UrlStoreWriter, which writes the same key.
 */
package app.attribution2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class UrlStore implements UrlStorage {
    public final Context context;

    @Override // app.attribution2.UrlStorage
    public String getUrl() {
        return context.getSharedPreferences("ELDENIX_URL_PREFS", 0).getString("ELDENIX_URL_KEY", null);
    }

    @Override // app.attribution2.UrlStorage
    public void setUrl(String url) {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("ELDENIX_URL_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences()");
        app.res.dimen.JsonUtils.edit(sharedPreferences, new UrlStoreWriter(url));
    }

    public UrlStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
