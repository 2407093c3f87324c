/*
 * Holder that wraps a non-null Android Context so it can be injected as its own type.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
