/*
 * Callable that serializes the given versions config to JSON with the storage's Moshi and writes
 * it under the same key that the load callable reads.
 */
package app.storage.prefs;

import android.content.SharedPreferences;

import app.res.dimen.JsonUtils;

import com.main.gopuff.data.entity.VersionsConfig;

import java.util.concurrent.Callable;

public final class SaveVersionConfigCallable<V> implements Callable {
    public final VersionConfigStorage store;
    public final VersionsConfig config;

    @Override
    public Object call() {
        String json = JsonUtils.toJson(this.config, this.store.moshi);
        SharedPreferences preferences = this.store.preferences;
        JsonUtils.putString(preferences, "com.main.gopuff.data.source.preferences.VERSION_CONFIG_KEY", json);
        // Returning the config lets the Single from saveVersionsConfig emit the value that was
        // saved.
        return this.config;
    }

    public SaveVersionConfigCallable(VersionConfigStorage store, VersionsConfig config) {
        this.store = store;
        this.config = config;
    }
}
