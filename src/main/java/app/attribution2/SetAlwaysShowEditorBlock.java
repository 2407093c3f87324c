/*
 * Editor block that stores alwaysShow under "ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY". It only puts the
 * value, so the caller must apply or commit the editor afterwards.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class SetAlwaysShowEditorBlock extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SharedPreferences.Editor, kotlin.Unit> {

    public final boolean alwaysShow;

    public SetAlwaysShowEditorBlock(boolean alwaysShow) {
        super(1);
        this.alwaysShow = alwaysShow;
    }

    @Override
    public kotlin.Unit invoke(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        editor.putBoolean("ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY", this.alwaysShow);
        return kotlin.Unit.INSTANCE;
    }
}
