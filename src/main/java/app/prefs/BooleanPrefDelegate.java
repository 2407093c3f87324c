/*
 * Property delegate that keeps a Boolean in SharedPreferences under the key '<owner's simple class
 * name>::<property name>'. Reads default to false when the key is absent. Writes go through
 * BooleanPrefWriter and the shared edit helper, and loadBoolean forwards to getValue.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class BooleanPrefDelegate implements ReadWriteProperty<Object, Boolean> {
    public final SharedPreferences prefs;

    public BooleanPrefDelegate(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        this.prefs = sharedPreferences;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // Unboxing means a null value throws NullPointerException here, before anything is
        // written.
        storeBoolean(thisRef, property, value.booleanValue());
    }

    @Override // kotlin.properties.ReadWriteProperty
    public Boolean getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Example: property enabled on an instance of Settings reads the key 'Settings::enabled'.
        // Different classes with the same simple name share keys.
        return Boolean.valueOf(this.prefs.getBoolean(thisRef.getClass().getSimpleName() + "::" + property.getName(), false));
    }

    public void storeBoolean(Object thisRef, KProperty<?> property, boolean value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        app.res.dimen.JsonUtils.edit(this.prefs, new BooleanPrefWriter(thisRef, property, value));
    }

    public boolean loadBoolean(Object thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }
}
