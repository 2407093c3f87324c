/*
 * View holder that keeps the context of its row view and a mutable data slot for the bound object.
 */
package app.ui.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    @NonNull
    public final Context context;

    /**
     * Left null until a subclass assigns it during binding.
     */
    public T data;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
        final Context context = itemView.getContext();
        // Throws if the view has no context, so subclasses can use context without a null check.
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        this.context = context;
    }
}
