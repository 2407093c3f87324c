/*
 * Generic ViewHolder that carries a mutable item field of type T alongside the row view it wraps.
 */
package app.list.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GenericViewHolder<T> extends RecyclerView.ViewHolder {
    public T item;

    public GenericViewHolder(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
    }
}
