/*
 * Positive-button handler for the remove-address dialog. It passes the address captured at
 * construction to the confirm callback, which RemoveAddressClickListener supplies as a
 * RemoveAddressAction.
 */
package app.address.addnew;

import android.content.DialogInterface;

import com.main.gopuff.data.entity.AddressEntity;

import kotlin.jvm.functions.Function1;

public final class AddressRemoveConfirmListener implements DialogInterface.OnClickListener {
    public final Function1 onConfirm;
    public final AddressEntity item;

    public AddressRemoveConfirmListener(Function1 function1, AddressEntity addressEntity) {
        this.onConfirm = function1;
        this.item = addressEntity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the button index are ignored; only the stored address is passed on.
        this.onConfirm.invoke(this.item);
    }
}
