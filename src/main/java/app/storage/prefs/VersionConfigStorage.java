/*
 * Owns the preferences file and the Moshi instance that the version config save and load callables
 * share, reading them straight from its fields.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.main.gopuff.data.entity.VersionsConfig;
import com.squareup.moshi.Moshi;

import io.reactivex.Single;

public final class VersionConfigStorage {
    public static final String PREFS_NAME;
    public final SharedPreferences preferences;
    public final Moshi moshi;

    public final Single<VersionsConfig> saveVersionsConfig(VersionsConfig config) {
        // Nothing is written until the Single is subscribed, and each subscription runs the
        // callable and writes the config again.
        return Single.fromCallable(new SaveVersionConfigCallable<VersionsConfig>(this, config));
    }

    public VersionConfigStorage(Context context, Moshi moshi) {
        this.moshi = moshi;
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME,
                                                                 Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    static {
        PREFS_NAME = "e.a.a.b.a.f.k";
    }
}
