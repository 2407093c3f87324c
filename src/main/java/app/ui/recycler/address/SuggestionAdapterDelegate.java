/*
 * Delegate that shows place suggestions as rows of text. createViewHolder inflates the suggestion
 * layout. bindViewHolder casts the ListItem to PlaceSuggestionEntity and binds it. The holder
 * shows the suggestion's fullText and attaches a click chain: SuggestionClickListener calls
 * AddressItemClickFunction, which calls onItemClick, which passes the bound suggestion to the
 * delegate's selectListener.
 */
package app.ui.recycler.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.PlaceSuggestionEntity;
import app.ui.binding.ListItemAddressSuggestionBinding;
import app.ui.recycler.ItemClickListener;
import app.list.adapter.ItemDelegate;
import app.list.adapter.ListItem;
import app.list.holder.GenericViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionAdapterDelegate implements ItemDelegate {

    /**
     * Optional; while it is null, taps on suggestions are ignored.
     */
    @Nullable
    public ItemClickListener<PlaceSuggestionEntity> selectListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        @NonNull final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemAddressSuggestionBinding binding = ListItemAddressSuggestionBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemAddressSuggestio\u2026.context), parent, false)");
        return new SuggestionViewHolder(binding);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull ListItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((SuggestionViewHolder)holder).onBind((PlaceSuggestionEntity)item);
    }

    public final class SuggestionViewHolder extends GenericViewHolder<PlaceSuggestionEntity> {

        public final ListItemAddressSuggestionBinding binding;

        public SuggestionViewHolder(ListItemAddressSuggestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        protected void onBind(@NonNull final PlaceSuggestionEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // onItemClick later reads this field, so it has to be set before any click can happen.
            this.item = item;
            @NonNull final TextView textPlaceSuggestionItem = binding.textPlaceSuggestionItem;
            Intrinsics.checkNotNullExpressionValue(textPlaceSuggestionItem, "binding.textPlaceSuggestionItem");
            // Every suggestion row is shown as activated, with no condition.
            textPlaceSuggestionItem.setActivated(true);
            @NonNull final TextView textPlaceSuggestionItem2 = binding.textPlaceSuggestionItem;
            Intrinsics.checkNotNullExpressionValue(textPlaceSuggestionItem2, "binding.textPlaceSuggestionItem");
            textPlaceSuggestionItem2.setText(item.fullText);

            // A new function and listener replace the previous ones on each bind, tied to this
            // holder.
            @NonNull final AddressItemClickFunction function = new AddressItemClickFunction(this);
            binding.textPlaceSuggestionItem.setOnClickListener(new SuggestionClickListener(function));
        }

        public final void onItemClick(@NonNull final View view) {
            Intrinsics.checkNotNullParameter(view, "view");

            // The listener is read at click time, so a listener set after binding still receives
            // taps.
            if (SuggestionAdapterDelegate.this.selectListener != null) {
                final PlaceSuggestionEntity item = this.item;
                // Throws if a click arrives before any item has been bound.
                Intrinsics.checkNotNull(item);
                SuggestionAdapterDelegate.this.selectListener.onItemClick(item);
            }
        }
    }

}
