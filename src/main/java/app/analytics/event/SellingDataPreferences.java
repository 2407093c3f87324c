/*
 * Exposes a boolean preference as a BehaviorSubject, so subscribers get the current value at once
 * and later changes as they happen. The constructor reads the stored value, seeds the subject with
 * it, and registers a listener that re-reads the key and emits the new value. PutSellingDataEdit
 * and RemoveSellingDataEdit edit the same key.
 */
package app.analytics.event;

import android.content.SharedPreferences;

import io.reactivex.subjects.BehaviorSubject;

public final class SellingDataPreferences {
    public final SharedPreferences sharedPreferences;
    public final BehaviorSubject<Boolean> sellingDataEnabled;
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public SellingDataPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // A missing key reads as true, so the flag counts as enabled until false is stored.
        Boolean sellingDataEnabled = this.sharedPreferences.getBoolean("com.main.gopuff.presentation.event.AppsFlyerEventManager", true);
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(sellingDataEnabled);
        this.sellingDataEnabled = subject;
        // Republishes the flag whenever its preference changes.
        this.preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                // Changes to other keys are ignored. If this key is removed, the re-read falls
                // back to true, so subscribers see true again.
                if ("com.main.gopuff.presentation.event.AppsFlyerEventManager".equals(key)) {
                    SellingDataPreferences.this.sellingDataEnabled.onNext(SellingDataPreferences.this.sharedPreferences.getBoolean("com.main.gopuff.presentation.event.AppsFlyerEventManager", true));
                }
            }
        };

        // The listener is held in a field because SharedPreferences keeps registered listeners
        // only weakly. Without this reference the listener could be garbage-collected and updates
        // would stop.
        sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }
}
