/*
 * Holds a frame root containing a fish progress bar and a recycler list. The constructor stores
 * all three as given, and getRoot returns the frame, which is the view to attach.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.presentation.common.widget.FishProgressBar;

/** ViewBinding for screen showing fish progress bar and recycler list. */
public final class FishLoadingBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frameContainer;

    public final FishProgressBar progressBar;

    public final RecyclerView recyclerView;

    public FishLoadingBinding(FrameLayout frameContainer,
                              FishProgressBar progressBar,
                              RecyclerView recyclerView) {
        this.frameContainer = frameContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return frameContainer;
    }
}
