/*
 * Receives the full address fetched for a tapped place suggestion, subscribed from
 * PlaceSuggestionClickListener, and makes it the presenter's selection. It hides the progress
 * shown when the fetch began, logs the coordinates, moves the map to them and enables selection.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;

import app.logging.Logger;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;


public final class AddressSelectedObserver extends BasePresenter.ViewObserver {
    public final AddressSearchPresenter presenter;

    public AddressSelectedObserver(AddressSearchPresenter addressSearchPresenter, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
    }

    @Override
    public void onNext(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
        if (addressSearchView != null) {
            addressSearchView.setProgressVisible(false);
        }
        // Debug log of the coordinates under a fixed tag; it changes no state.
        Logger.log(Logger.INSTANCE, "TestTag",
                new StringBuilder("lat : ").append(addressEntity.latitude).append(", lon : ").append(addressEntity.longitude).toString(), null, 4);
        // This becomes the address that onAddAddressClicked will save.
        this.presenter.selectedAddress = addressEntity;
        AddressSearchView addressSearchView2 = (AddressSearchView) this.presenter.getView();
        if (addressSearchView2 != null) {
            // Unlike AddressLoadObserver, this moves the map to the point instead of showing
            // address text.
            addressSearchView2.showLocation(addressEntity.latitude, addressEntity.longitude);
        }
        AddressSearchView addressSearchView3 = (AddressSearchView) this.presenter.getView();
        if (addressSearchView3 != null) {
            addressSearchView3.setSelectionEnabled(true);
        }
    }
}
