/*
 * Item click handler for the address list. Picking an address other than the current one stores it
 * as the presenter's pending address and starts a delivery-zone change from the current address to
 * it, with UpdateCurrentAddressAction as the follow-up.
 */
package app.address.addnew;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.addresses.AddressListFragment;

import app.ui.recycler.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AddressSelectListener implements ItemClickListener {
    public final AddressListFragment fragment;

    public AddressSelectListener(AddressListFragment addressListFragment) {
        this.fragment = addressListFragment;
    }

    @Override
    public void onItemClick(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "item");
        AddressPresenter presenter = this.fragment.getPresenter();
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(addressEntity, "selectedAddress");
        // Addresses are compared by id, so another object with the same id counts as no change.
        // When there is no current address, any pick starts the change.
        AddressEntity currentAddress = presenter.addressManager.getCurrentAddress();
        // Only switch when another address than the current one was picked
        if (currentAddress == null || currentAddress.id != addressEntity.id) {
            presenter.pendingAddress = addressEntity;
            presenter.changeDeliveryZone(presenter.addressManager.getCurrentAddress(), addressEntity, new UpdateCurrentAddressAction(addressEntity, presenter));
        }
    }
}
