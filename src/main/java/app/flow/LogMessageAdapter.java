/*
 * RecyclerView adapter that shows each log line, held as a string in the inherited items list, as
 * the text of a row whose root view is a TextView.
 */
package app.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.shop.mobile.databinding.LayoutLogMessageBinding;
import app.ui.recycler.AbstractListAdapter;

public final class LogMessageAdapter extends AbstractListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogMessageViewHolder logHolder = (LogMessageViewHolder) holder;
        // Items are cast to String, so the list must hold only strings; the value is also kept on
        // the holder as its data.
        String item = (String) items.get(position);
        logHolder.data = item;
        TextView root = logHolder.binding.getRoot();
        root.setText(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        LayoutLogMessageBinding logBinding = LayoutLogMessageBinding.inflate(layoutInflater, parent, false);
        return new LogMessageViewHolder(logBinding);
    }

    public LogMessageAdapter(Context context) {
        super(context);
    }
}
