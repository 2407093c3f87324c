/*
 * Stores objects in SharedPreferences as JSON strings, with Moshi converting both ways through
 * JsonUtils. put serializes a value under a key, and the two get overloads read it back and decode
 * it, returning null when the key is absent. remove deletes the entry.
 */
package app.storage.prefs;

import android.content.SharedPreferences;

import app.res.dimen.JsonUtils;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

public final class PrefManager {
    public final SharedPreferences preferences;
    public final Moshi moshi;

    public final void remove(String key) {
        JsonUtils.remove(this.preferences, key);
    }

    public final <T> T get(String key, Class<T> type) {
        String json = this.preferences.getString(key, null);
        Object value;
        if (json != null) {
            value = JsonUtils.fromJson(json, this.moshi, type);
        } else {
            value = null;
        }

        return (T) value;
    }

    /**
     * Takes a reflective Type, so parameterized types such as a list of entities can be decoded,
     * which a Class alone cannot describe.
     */
    public final <T> T get(String key, Type type) {
        String json = this.preferences.getString(key, null);
        Object value;
        if (json != null) {
            value = JsonUtils.fromJson(json, this.moshi, type);
        } else {
            value = null;
        }

        return (T) value;
    }

    public final void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public final void put(String key, Object value) {
        // A null value skips serialization, and null is passed on as the stored string.
        String json = value != null ? JsonUtils.toJson(value, this.moshi) : null;
        JsonUtils.putString(this.preferences, key, json);
    }

    public PrefManager(SharedPreferences sharedPreferences, Moshi moshi) {
        this.preferences = sharedPreferences;
        this.moshi = moshi;
    }
}
