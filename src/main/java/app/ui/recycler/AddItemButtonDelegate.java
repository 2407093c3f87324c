/*
 * Delegate that builds and binds a single "add item" button row for a delegate-based list.
 * createViewHolder inflates the button layout, and bindViewHolder hands the row's ListItem to the
 * holder. On each bind the holder sets the label from the delegate's string resource. A tap goes
 * through HolderClickForwarder, which reaches back to this delegate's listener.
 */
package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutAddItemButtonBinding;
import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;
import app.list.holder.GenericViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance owns one click listener and one label resource, and these are shared by every
 * holder it creates.
 */
public final class AddItemButtonDelegate implements ItemDelegate {
    public final View.OnClickListener listener;
    public final int textResId;

    public AddItemButtonDelegate(@NonNull View.OnClickListener listener, int textResId) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.textResId = textResId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        @NonNull final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        @NonNull final LayoutAddItemButtonBinding binding = LayoutAddItemButtonBinding.inflate(layoutInflater, parent, false);
        // Throws if the generated inflate call returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutAddItemButtonBindi\u2026.context), parent, false)");
        return new AddItemViewHolder(binding);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((AddItemViewHolder)holder).onBind(item);
    }

    /**
     * Inner class, so each holder keeps a reference to the delegate that created it, and
     * getDelegate returns that reference.
     */
    public final class AddItemViewHolder extends GenericViewHolder<ListItem> {
        public final LayoutAddItemButtonBinding binding;

        public AddItemViewHolder(@NonNull LayoutAddItemButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /** The delegate that created this holder. */
        AddItemButtonDelegate getDelegate() {
            return AddItemButtonDelegate.this;
        }

        protected void onBind(@NonNull ListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Keeps the bound item in the holder's inherited field.
            this.item = item;
            @NonNull final TextView text = binding.text;
            Intrinsics.checkNotNullExpressionValue(text, "binding.text");
            @NonNull final View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Resolves the label from textResId through the row's own context on every bind, so a
            // change of configuration or locale is picked up the next time the row is bound.
            text.setText(itemView.getContext().getString(AddItemButtonDelegate.this.textResId));
            // A new forwarder replaces any previous listener on each bind, so a recycled row never
            // keeps a stale one.
            binding.text.setOnClickListener(new HolderClickForwarder(this));
        }
    }

}
