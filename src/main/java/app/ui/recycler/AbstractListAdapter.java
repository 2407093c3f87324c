/*
 * Base adapter that keeps a context and a list of items, starts the list empty and turns bind
 * animation off. Each list position maps to one adapter row.
 */
package app.ui.recycler;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A RecyclerView adapter that's easily adaptable to lists.
 */
public abstract class AbstractListAdapter<T extends ItemViewHolder<?>, I> extends AnimatedAdapter<T> {

    @NonNull
    public Context context;

    @NonNull
    public List<? extends I> items;

    public AbstractListAdapter(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList<>();
        // Turns off the bind animation inherited from AnimatedAdapter; subclasses can switch it
        // back on.
        animateOnBind = false;
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows no rows.
        return items.size() + 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position yields view type 0, whether or not it lies inside the list.
        if (position < items.size()) {
            return 0;
        }
        return 0;
    }
}
