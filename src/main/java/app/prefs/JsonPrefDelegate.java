package app.prefs;

import android.content.SharedPreferences;

import e.r.a.Moshi;

import java.lang.reflect.Type;

import o.Unit;
import o.a.KProperty;
import o.y.b.Function1;
import o.y.c.Intrinsics;
import o.y.c.Lambda;
import o.z.ReadWriteProperty;

/**
 * Stores a value as a JSON string and keeps the last value read or written in memory.
 */
public final class JsonPrefDelegate<T> implements ReadWriteProperty<Object, T> {
    /**
     * The cache ignores thisRef and property. After the first non-null read or write, every read
     * returns it no matter which owner asks.
     */
    public T cachedValue;
    public final SharedPreferences prefs;
    public final Moshi moshi;
    public final Type type;

    public JsonPrefDelegate(SharedPreferences sharedPreferences, Moshi moshi, Type type) {
        Intrinsics.e(sharedPreferences, "sharedPrefs");
        Intrinsics.e(moshi, "moshi");
        Intrinsics.e(type, "type");
        this.prefs = sharedPreferences;
        this.moshi = moshi;
        this.type = type;
    }

    @Override // o.z.ReadWriteProperty
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        // The cache is set before the stored copy is written, so reads see the new value even if
        // the write fails.
        this.cachedValue = value;
        final class JsonPrefWriter extends Lambda implements Function1<SharedPreferences.Editor, Unit> {
            public JsonPrefWriter() {
                super(1);
            }

            @Override // o.y.b.Function1
            public Object invoke(Object obj) {
                String json;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                Intrinsics.e(editor, "$receiver");
                String key = thisRef.getClass().getSimpleName() + "::" + property.getName();
                Object valueToWrite = value;
                // A null value stores null, which removes the key. The cache is then null too, so
                // the next read goes back to prefs.
                if (valueToWrite != null) {
                    JsonPrefDelegate<T> jsonPrefDelegate = JsonPrefDelegate.this;
                    Moshi moshi = jsonPrefDelegate.moshi;
                    Type type = jsonPrefDelegate.type;
                    Intrinsics.e(valueToWrite, "$this$toJsonUsing");
                    Intrinsics.e(moshi, "serializer");
                    Intrinsics.e(type, "type");
                    // The value is serialized for the declared type, not for its runtime class.
                    json = moshi.b(type).f(valueToWrite);
                    Intrinsics.d(json, "serializer.adapter<Any>(type).toJson(this)");
                } else {
                    json = null;
                }
                editor.putString(key, json);
                return Unit.INSTANCE;
            }
        }
        app.res.dimen.C.c.R(this.prefs, new JsonPrefWriter());
    }

    @Override // o.z.ReadWriteProperty
    public T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.e(thisRef, "thisRef");
        Intrinsics.e(property, "property");
        // Prefs are read only while the cache is empty. Once a value is found, changes made to the
        // same key by other code are not seen.
        if (this.cachedValue == null) {
            String string = this.prefs.getString(thisRef.getClass().getSimpleName() + "::" + property.getName(), null);
            this.cachedValue = string != null ? (T) app.res.dimen.C.c.k0(string, this.moshi, this.type) : null;
        }
        return this.cachedValue;
    }
}
