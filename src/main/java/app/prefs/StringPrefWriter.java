package app.prefs;

import android.content.SharedPreferences;

import o.Unit;
import o.a.KProperty;
import o.y.b.Function1;
import o.y.c.Intrinsics;
import o.y.c.Lambda;

/**
 * Writes under "<owner simple class name>::<property name>". A null value goes to putString as
 * null, which removes the key.
 */
public final class StringPrefWriter extends Lambda implements Function1<SharedPreferences.Editor, Unit> {
    public final Object owner;
    public final KProperty property;
    public final String value;

    @Override // o.y.b.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.e(editor, "$receiver");
        editor.putString(this.owner.getClass().getSimpleName() + "::" + this.property.getName(), this.value);
        return Unit.INSTANCE;
    }

    public StringPrefWriter(Object obj, KProperty property, String value) {
        super(1);
        this.owner = obj;
        this.property = property;
        this.value = value;
    }
}
