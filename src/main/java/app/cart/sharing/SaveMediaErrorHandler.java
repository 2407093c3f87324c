/*
 * Handles a failed media save by passing the throwable and the event's sharing method to the
 * presenter's handleError.
 */
package app.cart.sharing;

import com.main.gopuff.data.entity.trial.SharingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveMediaErrorHandler extends Lambda implements Function1 {
    public final SharingPresenter presenter;
    public final SharingEvent event;

    @Override
    public Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        // The method lets the presenter report the error for the sharing channel that was used.
        presenter.handleError(it, event.method);
        return Unit.INSTANCE;
    }

    public SaveMediaErrorHandler(SharingPresenter presenter, SharingEvent event) {
        super(1);
        this.presenter = presenter;
        this.event = event;
    }
}
