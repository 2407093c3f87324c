/*
 * Scroll listener for the add-address screen. On every scroll state change it calls the fragment's
 * onScrolled with the binding's first field, or with null when the fragment has no binding.
 */
package app.address.addnew;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MapScreenBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddressScrollListener extends RecyclerView.OnScrollListener {
    public final AddNewAddressFragment fragment;

    public AddressScrollListener(AddNewAddressFragment addNewAddressFragment) {
        this.fragment = addNewAddressFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        AddNewAddressFragment fragment = this.fragment;
        MapScreenBinding binding = fragment.getBinding();
        fragment.onScrolled(binding != null ? binding.firstField : null);
    }
}
