/*
 * Reports an address-search failure as an analytics event. Given an id and the address text, it
 * reads a localised message through the presenter's current view. It then posts an
 * AddressErrorEvent carrying the id, address and message on the presenter's event bus. The two
 * kinds differ only in which message resource they use, so one class serves as two separate
 * callbacks.
 */
package unnamed;

import app.address.addnew.AddressSearchPresenter;
import app.address.addnew.AddressSearchView;
import app.analytics.event.AddressErrorEvent;
import app.analytics.event.ApplicationEventManager;
import app.mvp.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorReportFunction extends Lambda<Unit> implements Function2<Long, String, Unit> {
    /**
     * 0 selects the general error text and 1 the network error text. Any other value makes invoke
     * throw a NullPointerException.
     */
    public final int kind;
    /**
     * Must be an AddressSearchPresenter. It is cast on every call, so the view and the event
     * manager are read when the function runs, not when it is built.
     */
    public final Object client;

    @Override
    public final Unit invoke(Long l, String str) {
        switch (this.kind) {
            case 0:
                // The id is unboxed first, so a null Long throws before anything is posted.
                long longValue = l.longValue();
                String str2 = str;
                Intrinsics.checkNotNullParameter(str2, "address");
                ApplicationEventManager applicationEventManager = ((AddressSearchPresenter) this.client).applicationEventManager;
                BaseView view = ((AddressSearchPresenter) this.client).getView();
                // A view must be attached, because the message string comes from its context. With
                // no view, checkNotNull throws and no event is sent.
                Intrinsics.checkNotNull(view);
                String string = ((AddressSearchView) view).getViewContext().getString(com.main.gopuff.R.string.common_error_text);
                org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
                Intrinsics.checkNotNull(str2);
                Intrinsics.checkNotNull(string);
                eventBus.post(new AddressErrorEvent(longValue, str2, string));
                return Unit.INSTANCE;
            case 1:
                long longValue2 = l.longValue();
                String str3 = str;
                Intrinsics.checkNotNullParameter(str3, "address");
                ApplicationEventManager applicationEventManager2 = ((AddressSearchPresenter) this.client).applicationEventManager;
                BaseView view2 = ((AddressSearchPresenter) this.client).getView();
                Intrinsics.checkNotNull(view2);
                // Follows the same flow as kind 0; only the string resource differs.
                String string2 = ((AddressSearchView) view2).getViewContext().getString(com.main.gopuff.R.string.network_error);
                org.greenrobot.eventbus.EventBus eventBus2 = applicationEventManager2.eventBus;
                Intrinsics.checkNotNull(str3);
                Intrinsics.checkNotNull(string2);
                eventBus2.post(new AddressErrorEvent(longValue2, str3, string2));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ErrorReportFunction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.client = obj;
    }
}
