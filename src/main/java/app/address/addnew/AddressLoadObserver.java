/*
 * Receives the address that searchNearby gets by reverse geocoding and makes it the presenter's
 * selected address. It then ends the loading state, shows the address as one line of text and
 * enables selection so the user can confirm it.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressLoadObserver extends BasePresenter.ViewObserver {
    public final AddressSearchPresenter presenter;

    public AddressLoadObserver(AddressSearchPresenter addressSearchPresenter, BaseView baseView) {
        addressSearchPresenter.super(baseView);
        this.presenter = addressSearchPresenter;
    }

    @Override
    public void onNext(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        // Stored first, so a later onAddAddressClicked saves exactly this address.
        this.presenter.selectedAddress = addressEntity;
        AddressSearchView addressSearchView = (AddressSearchView) this.presenter.getView();
        if (addressSearchView != null) {
            addressSearchView.setLoading(false);
        }
        // Each view call re-reads getView() and is skipped while no view is attached.
        AddressSearchView addressSearchView2 = (AddressSearchView) this.presenter.getView();
        if (addressSearchView2 != null) {
            // formatAddress(false) gives the on-screen text, while withUserAndAddress uses
            // formatAddress(true) for the analytics string.
            addressSearchView2.showAddress(addressEntity.formatAddress(false));
        }
        AddressSearchView addressSearchView3 = (AddressSearchView) this.presenter.getView();
        if (addressSearchView3 != null) {
            addressSearchView3.setSelectionEnabled(true);
        }
    }
}
