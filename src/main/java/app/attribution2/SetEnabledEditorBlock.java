/*
 * Editor block that puts enabled under "DEVELOPER_SETTINGS_ENABLED_KEY", the flag that
 * isDeveloperSettingsEnabled reads. DeveloperSettings.setEnabled runs it and then applies the
 * editor.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class SetEnabledEditorBlock extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SharedPreferences.Editor, kotlin.Unit> {

    public final boolean enabled;

    public SetEnabledEditorBlock(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public kotlin.Unit invoke(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        editor.putBoolean("DEVELOPER_SETTINGS_ENABLED_KEY", this.enabled);
        return kotlin.Unit.INSTANCE;
    }
}
