package app.attribution2;

import android.content.SharedPreferences;

import o.Unit;
import o.y.b.Function1;
import o.y.c.Intrinsics;
import o.y.c.Lambda;

/**
 * A null url goes to putString as null, which removes the key, so UrlStore.getUrl then returns
 * null.
 */
public final class UrlStoreWriter extends Lambda implements Function1<SharedPreferences.Editor, Unit> {
    public final String url;

    @Override // o.y.b.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.e(editor, "$receiver");
        editor.putString("ELDENIX_URL_KEY", this.url);
        return Unit.INSTANCE;
    }

    public UrlStoreWriter(String url) {
        super(1);
        this.url = url;
    }
}
