package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** ViewBinding for linear layout with included bar, switch toggle and RecyclerView. */
public final class LinearSwitchListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final IncludedBarBinding includedBar;

    public final SwitchCompat switchToggle;

    public final RecyclerView recyclerView;

    /**
     * Every argument has a distinct type, so a misordered call fails to compile. All four are
     * stored unchanged in the same-named public fields.
     */
    public LinearSwitchListBinding(LinearLayout root,
                                   IncludedBarBinding includedBar,
                                   SwitchCompat switchToggle,
                                   RecyclerView recyclerView) {
        this.root = root;
        this.includedBar = includedBar;
        this.switchToggle = switchToggle;
        this.recyclerView = recyclerView;
    }
}
