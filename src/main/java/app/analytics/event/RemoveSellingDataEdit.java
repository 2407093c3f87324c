/*
 * Stateless Kotlin function object, shared through INSTANCE, that removes the selling-data key
 * from a SharedPreferences editor. After the edit is applied, SellingDataPreferences reads that
 * key as true.
 */
package app.analytics.event;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveSellingDataEdit extends Lambda<Unit>
        implements Function1<SharedPreferences.Editor, Unit> {
    public static final RemoveSellingDataEdit INSTANCE = new RemoveSellingDataEdit();

    @Override
    public final Unit invoke(SharedPreferences.Editor receiver) {
        receiver.remove("com.main.gopuff.presentation.event.AppsFlyerEventManager");
        return Unit.INSTANCE;
    }

    public RemoveSellingDataEdit() {
        super(1);
    }
}
