/*
 * Function object applied to a SharedPreferences.Editor that puts the captured boolean under
 * '<owner's simple class name>::<property name>', the key BooleanPrefDelegate.getValue reads.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanPrefWriter extends Lambda implements Function1 {
    public final Object owner;
    public final KProperty property;
    public final boolean value;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        // The key uses the owner's runtime class, so a subclass instance writes a different key
        // than its base class would.
        editor.putBoolean(this.owner.getClass().getSimpleName() + "::" + this.property.getName(), this.value);
        return Unit.INSTANCE;
    }

    public BooleanPrefWriter(Object obj, KProperty property, boolean value) {
        super(1);
        this.owner = obj;
        this.property = property;
        this.value = value;
    }
}
