/*
 * Singleton delegate for a loading row: it inflates the progress layout into a plain holder and
 * binds nothing, since the row carries no data.
 */
package app.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.R;

public final class ProgressDelegate implements ItemDelegate {
    public static final ProgressDelegate INSTANCE = new ProgressDelegate();

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item) {
    }

    /**
     * Shared row reporting view type 2, so this delegate must be registered under 2 before the row
     * is added, or the adapter finds no delegate for it.
     */
    public static final ListItem progressItem = new ListItem() {
        @Override
        public int getViewType() {
            return 2;
        }
    };

    public final class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

}
