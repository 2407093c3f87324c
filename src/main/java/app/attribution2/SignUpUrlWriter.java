/*
 * Editor callback that puts its URL under the sign-up key; putString only stages the change, so
 * committing is left to whoever runs the callback.
 */
package app.attribution2;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignUpUrlWriter extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {

    @Override
    public Unit invoke(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        editor.putString("ELDENIX_SIGN_UP_URL_KEY", url);

        return Unit.INSTANCE;
    }

    public SignUpUrlWriter(String url) {
        // Arity 1 matches the single editor argument of Function1.
        super(1);
        this.url = url;
    }

    public final String url;

}
