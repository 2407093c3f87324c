/*
 * Property delegate that persists a value of any type as JSON in SharedPreferences, using a Moshi
 * adapter for the given Type under '<owner's simple class name>::<property name>'. The last
 * written or parsed value is kept in memory, so getValue reads and parses storage only while that
 * cache is null. loadJson and storeJson forward to getValue and setValue.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.properties.ReadWriteProperty;

public final class JsonPrefDelegate<T> implements ReadWriteProperty<Object, T> {
    /**
     * Null means not loaded, so a missing key or a stored null is looked up again on every read.
     */
    public T cachedValue;
    public final SharedPreferences prefs;
    public final Moshi moshi;
    public final Type type;

    public JsonPrefDelegate(SharedPreferences sharedPreferences, Moshi moshi, Type type) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(type, "type");
        this.prefs = sharedPreferences;
        this.moshi = moshi;
        this.type = type;
    }

    @Override // kotlin.properties.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        this.cachedValue = value;
        // Built fresh on each set, capturing thisRef, property and value from this call.
        final class JsonPrefWriter extends Lambda implements Function1 {
            public JsonPrefWriter() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                String json;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.checkNotNullParameter(editor, "$receiver");
                String key = thisRef.getClass().getSimpleName() + "::" + property.getName();
                Object valueToWrite = value;
                // A null value becomes a null string, which Android's putString treats as removing
                // the key.
                if (valueToWrite != null) {
                    JsonPrefDelegate<T> jsonPrefDelegate = JsonPrefDelegate.this;
                    Moshi moshi = jsonPrefDelegate.moshi;
                    Type type = jsonPrefDelegate.type;
                    Intrinsics.checkNotNullParameter(valueToWrite, "$this$toJsonUsing");
                    Intrinsics.checkNotNullParameter(moshi, "serializer");
                    Intrinsics.checkNotNullParameter(type, "type");
                    // The adapter is taken for the delegate's Type, so generic types keep their
                    // type arguments when written.
                    json = moshi.adapter(type).toJson(valueToWrite);
                    Intrinsics.checkNotNullExpressionValue(json, "serializer.adapter<Any>(type).toJson(this)");
                } else {
                    json = null;
                }
                editor.putString(key, json);
                return Unit.INSTANCE;
            }
        }
        app.res.dimen.JsonUtils.edit(this.prefs, new JsonPrefWriter());
    }

    @Override // kotlin.properties.ReadWriteProperty
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A non-null cache skips the read, so changes made to storage outside this delegate are
        // not seen.
        if (this.cachedValue == null) {
            String string = this.prefs.getString(thisRef.getClass().getSimpleName() + "::" + property.getName(), null);
            this.cachedValue = string != null ? (T) app.res.dimen.JsonUtils.fromJson(string, this.moshi, this.type) : null;
        }
        return this.cachedValue;
    }

    public T loadJson(Object thisRef, KProperty<?> property) {
        return getValue(thisRef, property);
    }

    public void storeJson(Object thisRef, KProperty<?> property, T value) {
        setValue(thisRef, property, value);
    }
}
