package app.attribution2;

import android.content.SharedPreferences;

/**
 * Writes the always-show flag into an editor. The caller must still apply or commit the edit.
 */
public final class SetAlwaysShowEditorBlock extends o.y.c.j implements o.y.b.l<SharedPreferences.Editor, o.r> {

    public final boolean alwaysShow;

    public SetAlwaysShowEditorBlock(boolean alwaysShow) {
        super(1);
        this.alwaysShow = alwaysShow;
    }

    @Override
    public o.r invoke(SharedPreferences.Editor editor) {
        o.y.c.i.e(editor, "$receiver");
        editor.putBoolean("ALWAYS_SHOW_DEVELOPER_SETTINGS_KEY", this.alwaysShow);
        return o.r.a;
    }
}
