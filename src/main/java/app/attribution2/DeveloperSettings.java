/*
 * Keeps a developer-settings switch in the preferences file "DEVELOPER_SETTINGS_PRFS". setEnabled
 * writes it through SetEnabledEditorBlock, and isDeveloperSettingsEnabled reads it back.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

public final class DeveloperSettings {

    public final Context context;

    public final void setEnabled(boolean enabled) {
        SharedPreferences preferences = getSharedPrefs();
        SetEnabledEditorBlock block = new SetEnabledEditorBlock(enabled);
        SharedPreferences.Editor editor = preferences.edit();
        block.invoke(editor);
        // apply writes to disk in the background, but a read made right after still sees the new
        // value, because the in-memory preferences are updated at once.
        editor.apply();
    }

    public DeveloperSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    // Always enabled outside release builds; in release only when switched on
    public final boolean isDeveloperSettingsEnabled() {
        // Both compared values are the literal "release", so the result is just the stored flag,
        // which is false if it was never written.
        return !Intrinsics.areEqual("release", "release")
                || Intrinsics.areEqual("release", "release") && getSharedPrefs().getBoolean("DEVELOPER_SETTINGS_ENABLED_KEY", false);
    }

    public final SharedPreferences getSharedPrefs() {
        // Mode 0 is Context.MODE_PRIVATE.
        return this.context.getSharedPreferences("DEVELOPER_SETTINGS_PRFS", 0);
    }
}
