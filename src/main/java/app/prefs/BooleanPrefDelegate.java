package app.prefs;

import android.content.SharedPreferences;

import o.a.KProperty;
import o.y.c.Intrinsics;
import o.z.ReadWriteProperty;

/**
 * Missing keys read as false.
 */
public final class BooleanPrefDelegate implements ReadWriteProperty<Object, Boolean> {
    public final SharedPreferences prefs;

    public BooleanPrefDelegate(SharedPreferences sharedPreferences) {
        Intrinsics.e(sharedPreferences, "sharedPrefs");
        this.prefs = sharedPreferences;
    }

    @Override // o.z.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // Unboxing means a null value throws here before anything is written.
        storeBoolean(thisRef, property, value.booleanValue());
    }

    @Override // o.z.ReadWriteProperty
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        return Boolean.valueOf(this.prefs.getBoolean(thisRef.getClass().getSimpleName() + "::" + property.getName(), false));
    }

    public void storeBoolean(Object thisRef, KProperty<?> property, boolean value) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        // The key is built again in BooleanPrefWriter and must stay "<owner simple class
        // name>::<property name>" to match getValue.
        app.res.dimen.C.c.R(this.prefs, new BooleanPrefWriter(thisRef, property, value));
    }
}
