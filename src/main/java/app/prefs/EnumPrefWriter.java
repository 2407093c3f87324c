/*
 * Function object applied to a SharedPreferences.Editor that writes the captured action under
 * '<owner's simple class name>::<property name>'.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.debug.settings.DownloadImagePresenter;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnumPrefWriter extends Lambda implements Function1 {
    public final Object owner;
    public final KProperty property;
    public final DownloadImagePresenter.Action action;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        String key = owner.getClass().getSimpleName() + "::" + property.getName();
        DownloadImagePresenter.Action action = this.action;
        // Storing name() rather than the ordinal keeps stored values valid if constants are
        // reordered. A null action becomes a null string, which Android's putString treats as
        // removing the key, so EnumPrefDelegate.getValue then returns null.
        editor.putString(key, action != null ? action.name() : null);
        return Unit.INSTANCE;
    }

    public EnumPrefWriter(Object obj, KProperty property, DownloadImagePresenter.Action action) {
        super(1);
        this.owner = obj;
        this.property = property;
        this.action = action;
    }
}
