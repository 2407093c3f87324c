package app.prefs;

import android.content.SharedPreferences;

import o.a.KProperty;
import o.y.c.Intrinsics;
import o.z.ReadWriteProperty;

/**
 * A missing or removed key reads as null.
 */
public final class StringPrefDelegate implements ReadWriteProperty<Object, String> {
    public final SharedPreferences prefs;

    public StringPrefDelegate(SharedPreferences sharedPreferences) {
        Intrinsics.e(sharedPreferences, "sharedPrefs");
        this.prefs = sharedPreferences;
    }

    @Override // o.z.ReadWriteProperty
    public String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        return this.prefs.getString(thisRef.getClass().getSimpleName() + "::" + property.getName(), null);
    }

    @Override // o.z.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        // StringPrefWriter rebuilds the same "<owner simple class name>::<property name>" key.
        // Both places must agree.
        app.res.dimen.C.c.R(this.prefs, new StringPrefWriter(thisRef, property, value));
    }
}
