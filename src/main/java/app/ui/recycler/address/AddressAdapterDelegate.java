/*
 * Delegate that shows saved addresses as rows and marks the currently selected one.
 * createViewHolder inflates the address layout. bindViewHolder casts the ListItem to AddressEntity
 * and binds it. The holder compares each address with the delegate's selectedAddress, then sets
 * the text, the selected and activated states, and the font. The content area and the remove
 * button each get an ActionClickListener built from an integer code and the holder.
 */
package app.ui.recycler.address;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;

import app.ui.binding.ItemListAddressBinding;
import app.ui.recycler.ItemClickListener;
import app.ui.recycler.ItemViewHolder;
import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ActionClickListener;

public final class AddressAdapterDelegate implements ItemDelegate {

    /**
     * Both listeners are nullable and are read from the delegate through the holder's getDelegate.
     */
    public @Nullable ItemClickListener<AddressEntity> selectListener;
    public @Nullable ItemClickListener<AddressEntity> removeListener;

    /**
     * Shared by all holders, so a change only shows once rows are bound again.
     */
    public @Nullable AddressEntity selectedAddress;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater           = LayoutInflater.from(parent.getContext());
        ItemListAddressBinding binding = ItemListAddressBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemListAddressBinding.i….context), parent, false)");
        return new AddressViewHolder(binding);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((AddressViewHolder)holder).onBind((AddressEntity)item);
    }

    public final class AddressViewHolder extends ItemViewHolder<AddressEntity> {
        @NonNull
        public final ItemListAddressBinding binding;

        public AddressViewHolder(ItemListAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The delegate whose listeners handle this row's clicks. */
        public AddressAdapterDelegate getDelegate() {
            return AddressAdapterDelegate.this;
        }

        protected void onBind(@NonNull AddressEntity address) {
            Intrinsics.checkNotNullParameter(address, "item");
            data = address;

            // Selected only when selectedAddress is non-null and equals this address; a null
            // selection leaves every row unselected.
            boolean isSelected      = selectedAddress != null && Intrinsics.areEqual(selectedAddress, address);

            binding.textApt.setText(address.apartment);
            binding.textAddress.setText(address.formatAddress(false));

            binding.getRoot().setSelected(isSelected);
            // Activated only when the address has a delivery zone that is not out of zone, so a
            // missing zone counts as inactive.
            binding.getRoot().setActivated(address.deliveryZone != null && !address.deliveryZone.isOutOfZone);

            // Example: a selected row loads the asset named by ginto_medium, and any other row
            // loads the one named by ginto_regular.
            int fontResId = isSelected ? R.string.ginto_medium : R.string.ginto_regular;
            // Creates the typeface from assets again on every bind, using the row's context.
            Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), context.getString(fontResId));
            binding.textAddress.setTypeface(fontFamily);

            // Codes 0 and 1 tell the two click sources apart, and each listener gets this holder.
            binding.content.setOnClickListener(new ActionClickListener(0, this));
            binding.btnRemoveAddress.setOnClickListener(new ActionClickListener(1, this));
        }
    }
}
