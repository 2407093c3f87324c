/*
 * Per-view-type contract ItemAdapter uses to create holders and bind ListItems into them.
 */
package app.list.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDelegate {
    void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent);
}
