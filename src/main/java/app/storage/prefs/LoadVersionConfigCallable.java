/*
 * Callable that reads the saved versions config JSON from the storage's preferences and decodes it
 * with the storage's Moshi.
 */
package app.storage.prefs;

import com.main.gopuff.data.entity.VersionsConfig;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public final class LoadVersionConfigCallable<V> implements Callable {
    public final VersionConfigStorage store;

    @Override
    public Object call() throws IOException {
        String json = this.store.preferences.getString("com.main.gopuff.data.source.preferences.VERSION_CONFIG_KEY", null);
        if (json == null || StringsKt.isBlank(json)) {
            // A missing or blank value fails the call, so a Single built from this callable emits
            // an error instead of a value.
            throw new NullPointerException("Version config not found");
        }
        return (VersionsConfig) this.store.moshi.adapter(VersionsConfig.class).fromJson(json);
    }

    public LoadVersionConfigCallable(VersionConfigStorage store) {
        this.store = store;
    }
}
