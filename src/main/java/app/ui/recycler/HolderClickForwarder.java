/*
 * Click listener that ignores the clicked view and forwards each tap to the listener of the
 * delegate that created the holder.
 */
package app.ui.recycler;

import android.view.View;

public final class HolderClickForwarder implements View.OnClickListener {
    public final AddItemButtonDelegate.AddItemViewHolder holder;

    public HolderClickForwarder(AddItemButtonDelegate.AddItemViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The delegate's listener is called without a source view.
        holder.getDelegate().listener.onClick(null);
    }
}
