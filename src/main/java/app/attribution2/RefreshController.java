/*
 * Bridges a Refresher callback to an Rx subject: each onRefresh emits Unit into refreshSubject,
 * which callers assign after construction; refreshes arriving while it is null are dropped.
 */
package app.attribution2;

import app.refresh.Refresher;

import kotlin.Unit;

public final class RefreshController {
    public final Refresher refresher;
    public io.reactivex.subjects.Subject<Unit> refreshSubject;

    public RefreshController() {
        this.refresher = new Refresher(new Refresher.Callback() {
            @Override
            public final void onRefresh() {
                io.reactivex.subjects.Subject<Unit> it = RefreshController.this.refreshSubject;
                if (it != null) {
                    it.onNext(Unit.INSTANCE);
                }

            }
        });
    }
}
