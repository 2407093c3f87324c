/*
 * Abstract base for text watchers that gives subclasses a count, an enabled flag and a list of
 * changed indices; onTextChanged only rejects a null text.
 */
package app.alert;

import android.text.TextWatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseTextWatcher implements TextWatcher {
    public int count;
    public boolean enabled;
    public List<Integer> changedIndices = new ArrayList<>();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
