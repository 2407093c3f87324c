/*
 * Observes the single address result for StartupPresenter. On success it stores the address
 * through the presenter's address manager, reports the session-restore time when the timer returns
 * a value, and moves the view on to phone input. On failure it builds an isolated error handler
 * whose integer-code matchers route to RetryAction instances, which call back into the presenter.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.SessionRestoredEvent;
import app.timing.EventTimer;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.attribution2.CodeMatcherFactory;
import com.main.gopuff.data.entity.AddressEntity;

public final class AddressSaveObserver2 extends BasePresenter.SingleViewObserver {
    public final StartupPresenter presenter;

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        // Dispatches the error by HTTP status code: 404 and 401 have their own actions, then actions 2 and 3 follow
        com.workable.errorhandler.ErrorHandler matcher = com.workable.errorhandler.ErrorHandler.createIsolated();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        // Binding Integer to CodeMatcherFactory is what lets the plain status codes passed to on()
        // below act as matchers.
        matcher.bindClass(Integer.class, codeMatcherFactory);
        matcher.on(404, new RetryAction(0, this));
        matcher.on(401, new RetryAction(1, this));
        // Index 2 passes the error on to the presenter's own matcher. The same instance is handed
        // to otherwise(), which runs for every code but 404 and 401.
        RetryAction fallbackAction = new RetryAction(2, this);
        matcher.otherwise(fallbackAction);
        RetryAction finalAction = new RetryAction(3, this);
        // Action 3 is registered with always(), so the view's progress indicator is hidden
        // whichever of the other actions ran.
        matcher.always(finalAction);
        matcher.handle(error);
    }

    @Override
    public void onSuccess(Object value) {
        AddressEntity addressEntity = (AddressEntity) value;
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        this.presenter.addressManager.updateAddress(addressEntity);
        Number stop = EventTimer.stop("EVENT_SESSION_RESTORED");
        // When stop returns null, no SessionRestoredEvent is posted and the flow still goes on to
        // phone input.
        if (stop != null) {
            long longValue = stop.longValue();
            this.presenter.applicationEventManager.eventBus.post(new SessionRestoredEvent(longValue));
        }
        BaseView baseView = this.presenter.getView();
        // Unlike the steps above, this one needs an attached view and throws if it is gone; the
        // view must also be an AddressEditView for the cast below.
        Intrinsics.checkNotNull(baseView);
        ((AddressEditView) baseView).showPhoneInput();
    }

    public AddressSaveObserver2(StartupPresenter startupPresenter, BaseView baseView) {
        startupPresenter.super(baseView);
        this.presenter = startupPresenter;
    }
}
