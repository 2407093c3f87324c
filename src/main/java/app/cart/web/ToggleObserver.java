/*
 * Deduplicates Boolean changes into a MutableLiveData.
 */
package app.cart.web;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

// Forwards a value to the live data only when it differs from the last one seen.
public final class ToggleObserver implements Observer<Boolean> {
    /**
     * Starts null, so the first value always differs and is forwarded.
     */
    public Boolean lastValue;
    public final MutableLiveData liveData;

    public ToggleObserver(MutableLiveData mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public void onChanged(Boolean bool) {
        boolean z = bool;
        // For true, true, false: the first sets true, the second is skipped, and the third sets
        // false. A null input throws when it is unboxed.
        if (!Intrinsics.areEqual(this.lastValue, Boolean.valueOf(z))) {
            this.lastValue = Boolean.valueOf(z);
            MutableLiveData mutableLiveData = this.liveData;
            Boolean obj = this.lastValue;
            mutableLiveData.setValue(Boolean.valueOf(obj != null ? obj.booleanValue() : false));
        }
    }
}
