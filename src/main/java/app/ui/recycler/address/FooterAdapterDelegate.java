/*
 * Delegate for the footer row under the place suggestions. It shows a "select on map" text and,
 * when enabled, a provider image. On bind the holder wraps its own onItemClick in a
 * FooterClickFunction and then in a FooterClickListener. A tap therefore ends in onItemClick,
 * which calls the delegate's optional clickListener.
 */
package app.ui.recycler.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutPlaceSuggestionsFooterBinding;
import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;
import app.list.holder.GenericViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FooterAdapterDelegate implements ItemDelegate {

    /**
     * Optional; while it is null, footer taps do nothing.
     */
    public @Nullable View.OnClickListener clickListener;

    /**
     * Read on each bind, so a change shows only after the footer is bound again.
     */
    public boolean showProvider;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        @NonNull final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        @NonNull final LayoutPlaceSuggestionsFooterBinding binding = LayoutPlaceSuggestionsFooterBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LayoutPlaceSuggestionsFo\u2026.context), parent, false)");
        return new FooterViewHolder(binding);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((FooterViewHolder)holder).onBind(item);
    }

    public final class FooterViewHolder extends GenericViewHolder<ListItem> {
        @NonNull
        public final LayoutPlaceSuggestionsFooterBinding binding;

        public FooterViewHolder(@NonNull LayoutPlaceSuggestionsFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void onBind(@NonNull final ListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.item = item;

            @NonNull final TextView textSelectOnMap = binding.textSelectOnMap;
            Intrinsics.checkNotNullExpressionValue(textSelectOnMap, "binding.textSelectOnMap");
            // Selected state is set on every bind.
            textSelectOnMap.setSelected(true);

            ImageView layoutItem = binding.provider.layoutItem;
            Intrinsics.checkNotNullExpressionValue(layoutItem, "binding.provider.layoutItem");
            // GONE rather than INVISIBLE, so a hidden image takes up no space.
            layoutItem.setVisibility(FooterAdapterDelegate.this.showProvider ? View.VISIBLE : View.GONE);

            // The text view's listener is replaced on each bind, so a recycled footer keeps only
            // one listener.
            final Function1 function = new FooterClickFunction(this);
            textSelectOnMap.setOnClickListener(new FooterClickListener(function));
        }

        public final void onItemClick(@NonNull final View view) {
            Intrinsics.checkNotNullParameter(view, "view");

            if (FooterAdapterDelegate.this.clickListener != null) {
                // Passes the footer's text view as the source, not the view that was actually
                // clicked.
                FooterAdapterDelegate.this.clickListener.onClick(binding.textSelectOnMap);
            }
        }
    }
}
