/*
 * Pairs a linear-layout root with two floating action buttons; the constructor stores all three as
 * given. getRoot returns the linear layout, so firstFab and secondFab are reached only through
 * these public fields.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** ViewBinding container providing two action FABs. */
public final class FabPairBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final FloatingActionButton firstFab;

    public final FloatingActionButton secondFab;

    public FabPairBinding(LinearLayout rootView,
                          FloatingActionButton firstFab,
                          FloatingActionButton secondFab) {
        this.firstFab = firstFab;
        this.secondFab = secondFab;
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
