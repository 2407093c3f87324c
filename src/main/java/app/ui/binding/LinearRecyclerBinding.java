/*
 * Pairs a linear-layout root with a nested IncludedBarBinding and a RecyclerView. The constructor
 * stores the three arguments as given, and getRoot returns the linear layout passed first.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** ViewBinding for linear layout with included bar and RecyclerView. */
public final class LinearRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final IncludedBarBinding includedBar;

    public final RecyclerView recyclerView;

    public LinearRecyclerBinding(LinearLayout root,
                                 IncludedBarBinding includedBar,
                                 RecyclerView recyclerView) {
        this.root = root;
        this.includedBar = includedBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
