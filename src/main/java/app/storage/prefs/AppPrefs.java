/*
 * Wraps the app's private SharedPreferences file, which the constructor opens once under the name
 * set in the static initializer.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public static final String PREFS_NAME;
    public final SharedPreferences preferences;

    public AppPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                                                                 Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    static {
        PREFS_NAME = "e.a.a.b.a.f.a";
    }
}
