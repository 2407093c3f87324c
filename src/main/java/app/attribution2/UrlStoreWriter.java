/*
 * Function object applied to a SharedPreferences.Editor: it puts the captured URL under the key
 * that UrlStore.getUrl reads and returns Unit.
 */
package app.attribution2;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlStoreWriter extends Lambda implements Function1 {
    public final String url;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        // A null url goes straight to putString, which on Android removes the key.
        editor.putString("ELDENIX_URL_KEY", this.url);
        return Unit.INSTANCE;
    }

    public UrlStoreWriter(String url) {
        super(1);
        this.url = url;
    }
}
