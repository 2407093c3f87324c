/*
 * Holder for one log row; it keeps the inflated binding so the adapter can set the root TextView's
 * text.
 */
package app.flow;

import app.shop.mobile.databinding.LayoutLogMessageBinding;
import app.ui.recycler.ItemViewHolder;

public final class LogMessageViewHolder extends ItemViewHolder<String> {
    public final LayoutLogMessageBinding binding;

    public LogMessageViewHolder(LayoutLogMessageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
