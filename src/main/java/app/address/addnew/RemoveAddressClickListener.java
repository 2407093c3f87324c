/*
 * Handles the remove action on an address list item by asking for confirmation in a cancelable
 * dialog. The positive button runs RemoveAddressAction on the tapped address through
 * AddressRemoveConfirmListener, and the negative button has no listener. When the fragment has no
 * context, no dialog is shown and nothing is removed.
 */
package app.address.addnew;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.addresses.AddressListFragment;

import app.alert.GoPuffAlertDialog;
import app.ui.recycler.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAddressClickListener implements ItemClickListener {
    public final AddressListFragment fragment;

    public RemoveAddressClickListener(AddressListFragment addressListFragment) {
        this.fragment = addressListFragment;
    }

    @Override
    public void onItemClick(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "item");
        Fragment fragment2 = this.fragment;
        // Built before the context check, but it runs only if the dialog is shown and confirmed.
        RemoveAddressAction removeAddressAction = new RemoveAddressAction(this);
        Context context = fragment2.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "this");
            GoPuffAlertDialog.Builder builder = new GoPuffAlertDialog.Builder(context);
            // Cancelable, so the dialog can be dismissed without pressing either button and
            // nothing is removed.
            builder.params.setCancelable(true);
            builder.setTitle(R.string.remove_address_title);
            builder.setMessage(R.string.remove_address_message);
            builder.setPositiveButton(R.string.remove_address_positive_label, new AddressRemoveConfirmListener(removeAddressAction, addressEntity));
            builder.setNegativeButton(R.string.remove_address_negative_label, null);
            builder.create().show();
        }
    }
}
