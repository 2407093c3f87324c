/*
 * Wraps one SharedPreferences write as a Kotlin one-argument function. The constructor fixes the
 * kind of value together with a key and a value. invoke applies that put to the editor it receives
 * and returns the editor for chaining. Committing or applying the edit is left to the caller.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorPutFunction extends Lambda<SharedPreferences.Editor> implements Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    /**
     * Chooses the put call: 0 writes an int, 1 a boolean and 2 a string. Any other value makes
     * invoke throw a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to String in every case, so it must be a String or null.
     */
    public final Object key;
    /**
     * Must match kind: a Number for 0, a Boolean for 1, and a String or null for 2. Anything else
     * fails the cast with a ClassCastException.
     */
    public final Object value;

    @Override
    public final SharedPreferences.Editor invoke(SharedPreferences.Editor editor) {
        switch (this.kind) {
            case 0:
                SharedPreferences.Editor editor2 = editor;
                Intrinsics.checkNotNullParameter(editor2, "$receiver");
                // intValue narrows wider numbers, so a Long of 5000000000 is stored as 705032704.
                SharedPreferences.Editor putInt = editor2.putInt((String) this.key, ((Number) this.value).intValue());
                Intrinsics.checkNotNullExpressionValue(putInt, "putInt(key, value)");
                return putInt;
            case 1:
                SharedPreferences.Editor editor3 = editor;
                Intrinsics.checkNotNullParameter(editor3, "$receiver");
                SharedPreferences.Editor putBoolean = editor3.putBoolean((String) this.key, ((Boolean) this.value).booleanValue());
                Intrinsics.checkNotNullExpressionValue(putBoolean, "putBoolean(key, value)");
                return putBoolean;
            case 2:
                SharedPreferences.Editor editor4 = editor;
                Intrinsics.checkNotNullParameter(editor4, "$receiver");
                SharedPreferences.Editor putString = editor4.putString((String) this.key, (String) this.value);
                Intrinsics.checkNotNullExpressionValue(putString, "putString(key, value)");
                return putString;
            default:
                throw null;
        }
    }

    public EditorPutFunction(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.key = obj;
        this.value = obj2;
    }
}
