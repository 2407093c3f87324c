/*
 * Edit step that writes a numeric value into a SharedPreferences.Editor as a long holding the bits
 * of its double value. It returns the editor so that EldenixStorage.commitEdit can commit it, and
 * EldenixStorage.getValue reverses the conversion on read.
 */
package app.eldenix.storage;

import android.content.SharedPreferences;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DoublePutEditor extends Lambda<SharedPreferences.Editor> implements Function1<SharedPreferences.Editor, SharedPreferences.Editor> {
    public final EldenixStorage storage;
    public final String key;
    public final Object value;

    @Override
    public SharedPreferences.Editor invoke(SharedPreferences.Editor editor) {
        Intrinsics.checkNotNullParameter(editor, "$receiver");
        // Any Number is accepted. StorageEventCallable uses this class for Double values, for
        // example 2.5 is stored as the bits of 2.5.
        double doubleValue = ((Number) this.value).doubleValue();
        Objects.requireNonNull(this.storage);
        // doubles are stored as their raw long bits
        SharedPreferences.Editor putLong = editor.putLong(this.key, Double.doubleToLongBits(doubleValue));
        Intrinsics.checkNotNullExpressionValue(putLong, "putDouble(key, value)");
        return putLong;
    }

    public DoublePutEditor(EldenixStorage storage, String key, Object value) {
        // Arity 1: the lambda takes the editor as its single argument.
        super(1);
        this.storage = storage;
        this.key = key;
        this.value = value;
    }
}
