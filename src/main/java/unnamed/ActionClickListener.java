/*
 * Routes a click on an address row to one of two listeners held by the row's view-holder delegate:
 * kind 0 hands the row's data to selectListener and kind 1 hands it to removeListener. The owner
 * must be an AddressViewHolder, and if the chosen listener is null the click does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.ui.recycler.ItemClickListener;
import app.ui.recycler.address.AddressAdapterDelegate.AddressViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ItemClickListener selectListener = ((AddressViewHolder) owner).getDelegate().selectListener;
                if (selectListener != null) {
                    Object data = ((AddressViewHolder) owner).data;
                    // A row whose data is null fails here, before the listener is called.
                    Intrinsics.checkNotNull(data);
                    selectListener.onItemClick(data);
                    return;
                }
                return;
            case 1:
                ItemClickListener removeListener = ((AddressViewHolder) owner).getDelegate().removeListener;
                if (removeListener != null) {
                    Object data = ((AddressViewHolder) owner).data;
                    Intrinsics.checkNotNull(data);
                    removeListener.onItemClick(data);
                    return;
                }
                return;
        }
        throw null;
    }
}
