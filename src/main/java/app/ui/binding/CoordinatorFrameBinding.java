/*
 * Holds a coordinator-layout root and its frame container. The constructor also takes a toolbar, a
 * second coordinator layout and a label, but it stores only the root and the frame, so those three
 * views are not reachable through this object.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.main.gopuff.presentation.common.widget.TextViewWithFont;

/**
 * ViewBinding стандартной структуры CoordinatorLayout с Toolbar и FrameLayout.
 */
public final class CoordinatorFrameBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public final FrameLayout frameContainer;

    public CoordinatorFrameBinding(CoordinatorLayout rootView,
                                   Toolbar appToolbar,
                                   FrameLayout frameContainer,
                                   CoordinatorLayout optionalRoot,
                                   TextViewWithFont optionalLabel) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
