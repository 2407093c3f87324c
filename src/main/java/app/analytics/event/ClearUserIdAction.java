/*
 * No-argument Kotlin lambda that calls setUserId(null) on the listener's analytics object and
 * returns Unit; super(0) declares the lambda's arity as zero.
 */
package app.analytics.event;

import com.main.gopuff.presentation.event.AppEventAppCenterListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearUserIdAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppEventAppCenterListener listener;

    @Override
    public Unit invoke() {
        listener.analytics.setUserId(null);
        return Unit.INSTANCE;
    }

    public ClearUserIdAction(AppEventAppCenterListener listener) {
        super(0);
        this.listener = listener;
    }
}
