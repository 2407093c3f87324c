/*
 * Binds a linear-layout root holding an included bar, a switch and a RecyclerView. bind finds the
 * three children by id and turns the bar view into a nested binding through
 * IncludedBarBinding.bind. It passes them to the constructor, which stores each under a generic
 * name and under an id-style alias pointing to the same object.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import com.main.gopuff.R;

/** ViewBinding for linear layout with included bar, switch toggle and RecyclerView. */
public final class LinearSwitchListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same object as includedBar; autoScrollSwitch mirrors switchToggle and logsContainer mirrors
     * recyclerView.
     */
    public final IncludedBarBinding appToolbar;

    public final SwitchCompat autoScrollSwitch;

    public final RecyclerView logsContainer;

    public final LinearLayout root;

    public final IncludedBarBinding includedBar;

    public final SwitchCompat switchToggle;

    public final RecyclerView recyclerView;

    public LinearSwitchListBinding(LinearLayout root,
                                   IncludedBarBinding includedBar,
                                   SwitchCompat switchToggle,
                                   RecyclerView recyclerView) {
        this.root = root;
        this.includedBar = includedBar;
        this.switchToggle = switchToggle;
        this.recyclerView = recyclerView;
        this.appToolbar = includedBar;
        this.autoScrollSwitch = switchToggle;
        this.logsContainer = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks app_toolbar, auto_scroll_switch and logs_container in that order. The bar is fetched
     * as a plain View because it is handed to IncludedBarBinding.bind rather than stored. The root
     * is cast to LinearLayout.
     */
    public static LinearSwitchListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.app_toolbar;
            View appToolbar = rootView.findViewById(id);
            if (appToolbar == null) {
                break missingId;
            }
            id = R.id.auto_scroll_switch;
            SwitchCompat autoScrollSwitch = rootView.findViewById(id);
            if (autoScrollSwitch == null) {
                break missingId;
            }
            id = R.id.logs_container;
            RecyclerView logsContainer = rootView.findViewById(id);
            if (logsContainer == null) {
                break missingId;
            }
            // IncludedBarBinding.bind runs only after all three lookups succeed, so a missing
            // switch or list is reported before the nested binding is built.
            return new LinearSwitchListBinding((LinearLayout) rootView, IncludedBarBinding.bind(appToolbar), autoScrollSwitch, logsContainer);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
