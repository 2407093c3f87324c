/*
 * Wraps one private SharedPreferences file. commitEdit applies an editor function and commits
 * synchronously. getValue reads a raw entry and decodes every stored long as double bits, and
 * popValue reads a value and then removes it. Writes reach the file through edit functions such as
 * DoublePutEditor.
 */
package app.eldenix.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.res.dimen.JsonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EldenixStorage {
    public final SharedPreferences preferences;

    public EldenixStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.main.gopuff.data.storage.EldenixStorage", 0);
        this.preferences = sharedPreferences;
    }

    /**
     * Returns the commit() result, true when the write reached storage.
     */
    public final boolean commitEdit(SharedPreferences sharedPreferences, Function1<? super SharedPreferences.Editor, ? extends SharedPreferences.Editor> editAction) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit()");
        return editAction.invoke(edit).commit();
    }

    public final Object getValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences sharedPreferences = this.preferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        // getAll() yields the value without a type hint, or null for an absent key; null passes
        // through unchanged.
        Object obj = sharedPreferences.getAll().get(key);
        // longs hold double bits; whole numbers come back as Long, the rest as Double
        if (obj instanceof Long) {
            // Example: the bits of 3.0 decode to 3.0, whose fractional part is 0, so Long 3 is
            // returned; the bits of 2.5 give Double 2.5.
            double longBitsToDouble = Double.longBitsToDouble(((Number) obj).longValue());
            long longValue = (long) longBitsToDouble;
            if (longBitsToDouble - longValue == 0.0d) {
                obj = Long.valueOf(longValue);
            } else {
                obj = Double.valueOf(longBitsToDouble);
            }
        }
        return obj;
    }

    public final Object popValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object value = getValue(key);
        // The value is read before removal, so the caller still receives it.
        JsonUtils.remove(this.preferences, key);
        return value;
    }

}
