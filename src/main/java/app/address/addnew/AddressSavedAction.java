/*
 * Callback that withUserAndAddress runs after a successful save. It posts a DeliveryZoneEvent with
 * the user id, the saved address's zip and delivery zone, and the milliseconds since the search
 * view was attached. The formatted address string it receives is only null-checked.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.DeliveryZoneEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressSavedAction extends Lambda<Unit> implements Function2<Long, String, Unit> {
    public final AddressSaveObserver observer;
    public final AddressEntity address;

    public AddressSavedAction(AddressSaveObserver addressSaveObserver, AddressEntity addressEntity) {
        super(2);
        this.observer = addressSaveObserver;
        this.address = addressEntity;
    }

    @Override
    public Unit invoke(Long userId, String str) {
        long longValue = userId.longValue();
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
        AddressSearchPresenter presenter = this.observer.presenter;
        ApplicationEventManager applicationEventManager = presenter.applicationEventManager;
        AddressEntity addressEntity = this.address;
        String zip = addressEntity.zip;
        DeliveryZoneEntity deliveryZoneEntity = addressEntity.deliveryZone;
        long attachTime = presenter.attachTime;
        org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
        // Throws if the saved address came back without a delivery zone, so no event is posted.
        Intrinsics.checkNotNull(deliveryZoneEntity);
        // attachTime is set in attachView; for example, attaching at 1000 ms and saving at 46000
        // ms reports 45000 ms on the screen.
        long elapsed = System.currentTimeMillis() - attachTime;
        eventBus.post(new DeliveryZoneEvent(longValue, zip, deliveryZoneEntity, elapsed));
        return Unit.INSTANCE;
    }
}
