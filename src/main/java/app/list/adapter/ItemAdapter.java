/*
 * RecyclerView adapter that keeps rows in a list and hands holder creation and binding to
 * per-view-type delegates held in a sparse array. Each row reports its view type, which picks the
 * delegate both when a holder is created and when it is bound, so every type a row uses must be
 * registered first. When animateOnBind is set, rows bound past lastPosition slide up into place,
 * while earlier ones are reset to an untransformed state.
 */
package app.list.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.AnimatedAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends AnimatedAdapter<RecyclerView.ViewHolder> {

    public final ArrayList<ListItem> dataItems = new ArrayList<>();
    /**
     * The capacity of 10 only presizes the sparse array; it grows as more types are registered.
     */
    public final SparseArrayCompat<ItemDelegate> delegates = new SparseArrayCompat<>(10);

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataItems.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null default, an unregistered view type yields null here.
        return delegates.get(viewType, null).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemDelegate delegate = delegates.get(dataItems.get(position).getViewType());
        delegate.bindViewHolder(holder, dataItems.get(position));
        if (animateOnBind) {
            int adapterPosition = holder.getAdapterPosition();
            View itemView = holder.itemView;
            // This code only raises lastPosition, so scrolling back rebinds earlier rows without
            // replaying the slide.
            if (adapterPosition > lastPosition) {
                // Slide the item up from below its own height.
                Animator[] animators = new Animator[]{
                        ObjectAnimator.ofFloat(itemView, "translationY", (float) itemView.getMeasuredHeight(), 0.0F)
                };
                for (Animator animator : animators) {
                    animator.setInterpolator(interpolator);
                    animator.setStartDelay(0L);
                    animator.setDuration(animationDuration).start();
                }
                lastPosition = adapterPosition;
            } else {
                // Already animated once: reset the view to its resting state.
                itemView.setAlpha(1.0F);
                itemView.setScaleY(1.0F);
                itemView.setScaleX(1.0F);
                itemView.setTranslationY(0.0F);
                itemView.setTranslationX(0.0F);
                itemView.setRotation(0.0F);
                itemView.setRotationY(0.0F);
                itemView.setRotationX(0.0F);
                itemView.setPivotY(itemView.getMeasuredHeight() / 2.0F);
                itemView.setPivotX(itemView.getMeasuredWidth() / 2.0F);
                itemView.animate().setInterpolator(null).setStartDelay(0L);
            }
        }
    }

    public void addItems(List<? extends ListItem> items) {
        int start = dataItems.size();
        dataItems.addAll(items);
        // Notifying from the old size covers just the appended range: 5 rows plus 3 new ones
        // inserts positions 5 to 7.
        notifyItemRangeInserted(start, items.size());
    }

    /** The rows, as the list screens read them. */
    public final ArrayList<ListItem> getItems() {
        // Returns the live list, not a copy; changes made through it skip the adapter's notify
        // calls.
        return dataItems;
    }

    public final void addItem(ListItem item) {
        int start = dataItems.size();
        dataItems.add(item);
        notifyItemRangeInserted(start, 1);
    }

    public final void registerDelegate(int viewType, ItemDelegate adapter) {
        delegates.put(viewType, adapter);
    }
}
