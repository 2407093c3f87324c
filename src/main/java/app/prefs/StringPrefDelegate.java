/*
 * Property delegate that reads and writes a String in SharedPreferences under '<owner's simple
 * class name>::<property name>'. A missing key reads as null, and writes go through
 * StringPrefWriter. loadString and storeString forward to getValue and setValue.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;

public final class StringPrefDelegate implements ReadWriteProperty<Object, String> {
    public final SharedPreferences prefs;

    public StringPrefDelegate(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        this.prefs = sharedPreferences;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Reads storage every time with no cache, so changes made elsewhere show up on the next
        // read.
        return this.prefs.getString(thisRef.getClass().getSimpleName() + "::" + property.getName(), null);
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        app.res.dimen.JsonUtils.edit(this.prefs, new StringPrefWriter(thisRef, property, value));
    }

    public String loadString(Object thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }

    public void storeString(Object thisRef, KProperty<?> property, String value) {
        setValue(thisRef, property, value);
    }
}
