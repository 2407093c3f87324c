/*
 * Handles the result of saving an address from AddressSearchPresenter.onAddAddressClicked. On
 * success it hides progress, puts the returned address at the top of the shared address list, tags
 * it with the screen's source and hands it to the address preferences. It then posts a
 * delivery-zone analytics event through AddressSavedAction. On failure it runs the base error
 * handling and posts an AddressErrorEvent. Each of the two events is posted only when the
 * presenter already has both a userId and a selected address.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;

import app.addresses.paging.PageCollectionLoader;
import app.analytics.event.AddressErrorEvent;
import app.analytics.event.ApplicationEventManager;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressSaveObserver extends BasePresenter.SingleViewObserver {
    public final AddressSearchPresenter presenter;

    public AddressSaveObserver(AddressSearchPresenter addressSearchPresenter, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
        if (addressSearchView != null) {
            addressSearchView.setProgressVisible(false);
        }
        AddressSearchPresenter addressSearchPresenter = this.presenter;
        // The entity returned by the save, not the one sent, becomes the selection used by every
        // step below.
        addressSearchPresenter.selectedAddress = addressEntity;
        PageCollectionLoader<AddressEntity> addressesDataSource = addressSearchPresenter.addressesDataSource;
        // The list is changed under the loader's lock, and index 0 puts the new address first.
        synchronized (addressesDataSource.lock) {
            addressesDataSource.items.add(0, addressEntity);
        }
        // Listeners of the loader are told of a load and then handed the whole updated item list.
        addressesDataSource.notifyLoading();
        addressesDataSource.notifyLoaded(addressesDataSource.items);
        AddressEntity selectedAddress = addressSearchPresenter.selectedAddress;
        // selectedAddress was set just above from a null-checked parameter, so this branch runs on
        // every success.
        if (selectedAddress != null) {
            // The reason records the source the screen was opened with, before updateAddress
            // passes the entity to the address preferences.
            selectedAddress.reason = addressSearchPresenter.source;
            addressSearchPresenter.addressManager.updateAddress(selectedAddress);
        }
        // Runs only once the profile load has set userId; before that no delivery-zone event is
        // posted.
        this.presenter.withUserAndAddress(new AddressSavedAction(this, addressEntity));
    }

    @Override
    public void onError(final Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        super.onError(th);
        // Reports the failed save once both the user id and the address are known
        final class ErrorEventAction extends Lambda<Unit> implements Function2<Long, String, Unit> {
            @Override
            public Unit invoke(Long userId, String address) {
                long longValue = userId.longValue();
                Intrinsics.checkNotNullParameter(address, "address");
                ApplicationEventManager applicationEventManager = AddressSaveObserver.this.presenter.applicationEventManager;
                // Falls back to toString() when the throwable has no message, so the event still
                // gets text.
                String message = th.getMessage() != null ? th.getMessage() : th.toString();
                org.greenrobot.eventbus.EventBus eventBus = applicationEventManager.eventBus;
                Intrinsics.checkNotNull(address);
                Intrinsics.checkNotNull(message);
                eventBus.post(new AddressErrorEvent(longValue, address, message));
                return Unit.INSTANCE;
            }

            public ErrorEventAction() {
                super(2);
            }
        }
        // As on the success path, nothing is reported while userId or selectedAddress is still
        // null.
        this.presenter.withUserAndAddress(new ErrorEventAction());
    }
}
