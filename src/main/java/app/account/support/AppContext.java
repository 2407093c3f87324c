package app.account.support;

import android.content.Context;

/**
 * Holds the Context it was given, with no conversion applied.
 */
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        o.y.c.i.e(context, "context");
        this.context = context;
    }
}
