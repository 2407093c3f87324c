/*
 * Stores ViewMode choices per key in the private "CONFIGURATION_PREF" SharedPreferences file,
 * saved as the enum constant's name. getConfig reads the string back through ViewMode.valueOf.
 * setConfig hands a PreferenceEditorUpdate to JsonUtils.edit, which invokes it with an Editor to
 * write the key.
 */
package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.dimen.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SettingsStore {
    public final Context context;

    @Nullable
    public final ViewMode getConfig(@NonNull String key) {
        SharedPreferences preferences = this.context.getSharedPreferences("CONFIGURATION_PREF", Context.MODE_PRIVATE);
        ViewMode mode;
        String modeStr = preferences.getString(key, null);
        if (modeStr != null) {
            // A stored string that matches no current ViewMode constant makes valueOf throw
            // IllegalArgumentException instead of returning null.
            mode = ViewMode.valueOf(modeStr);
        } else {
            mode = null;
        }
        return mode;
    }

    public final void setConfig(@NonNull String key, ViewMode mode) {
        SharedPreferences preferences = this.context.getSharedPreferences("CONFIGURATION_PREF", Context.MODE_PRIVATE);
        JsonUtils.edit(preferences, new PreferenceEditorUpdate(key, mode));
    }

    public SettingsStore(Context context) {
        this.context = context;
    }

    /**
     * Kotlin-style one-argument function that writes a single key into the Editor it is given.
     */
    public static final class PreferenceEditorUpdate extends Lambda<Unit> implements Function1<SharedPreferences.Editor, Unit> {
        public final String key;
        public final ViewMode mode;

        @NotNull
        @Override
        public final Unit invoke(@NotNull SharedPreferences.Editor editor) {
            // A null mode stores null, which SharedPreferences treats as removing the key, so
            // getConfig then returns null.
            editor.putString(this.key, this.mode != null ? this.mode.name() : null);
            return Unit.INSTANCE;
        }

        public PreferenceEditorUpdate(String key, ViewMode mode) {
            // 1 is the lambda's arity, matching invoke's single Editor parameter.
            super(1);
            this.key = key;
            this.mode = mode;
        }
    }
}
