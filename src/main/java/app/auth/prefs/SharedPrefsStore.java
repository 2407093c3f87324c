/*
 * Holds a SharedPreferences instance and rejects null at construction; the instance is exposed
 * only through the public field.
 */
package app.auth.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore {
    public final SharedPreferences sharedPreferences;

    public SharedPrefsStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }
}
