package app.attribution2;

import android.content.SharedPreferences;

/**
 * Writes the enabled flag into an editor. The caller must still apply or commit the edit.
 */
public final class SetEnabledEditorBlock extends o.y.c.j implements o.y.b.l<SharedPreferences.Editor, o.r> {

    public final boolean enabled;

    public SetEnabledEditorBlock(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public o.r invoke(SharedPreferences.Editor editor) {
        o.y.c.i.e(editor, "$receiver");
        editor.putBoolean("DEVELOPER_SETTINGS_ENABLED_KEY", this.enabled);
        return o.r.a;
    }
}
