/*
 * Loads typefaces from the app's assets by path and keeps each one in a static map, so later calls
 * with the same path reuse the same instance.
 */
package app.alert;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceCache {
    public static final Map<String, Typeface> cache = new HashMap<>();

    public static final Typeface getTypeface(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");

        if (!cache.containsKey(path)) {
            // Only the first request for a path reads the asset, through the application context's
            // asset manager; the result is stored before it is returned.
            Context applicationContext = context.getApplicationContext();

            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");

            cache.put(path, Typeface.createFromAsset(
                applicationContext.getAssets(), path));
        }

        return cache.get(path);
    }
}
