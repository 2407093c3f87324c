/*
 * Function object applied to a SharedPreferences.Editor that puts the captured string under
 * '<owner's simple class name>::<property name>', matching StringPrefDelegate.getValue.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringPrefWriter extends Lambda implements Function1 {
    public final Object owner;
    public final KProperty property;
    public final String value;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        // A null value goes straight to putString, which on Android removes the key, so the next
        // read returns null.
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
