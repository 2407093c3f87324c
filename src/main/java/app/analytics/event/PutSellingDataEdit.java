/*
 * Kotlin function object that, applied to a SharedPreferences editor, writes the given flag under
 * the same key SellingDataPreferences watches and returns Unit. Committing or applying the edit is
 * left to the caller.
 */
package app.analytics.event;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PutSellingDataEdit extends Lambda<Unit>
        implements Function1<SharedPreferences.Editor, Unit> {

    public final boolean enabled;

    @Override
    public final Unit invoke(SharedPreferences.Editor receiver) {
        receiver.putBoolean("com.main.gopuff.presentation.event.AppsFlyerEventManager", enabled);
        return Unit.INSTANCE;
    }

    public PutSellingDataEdit(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }
}
