/*
 * Moves a RecyclerView in two steps: an immediate jump to targetPosition, then a smooth scroll to
 * finalPosition. All positions and the views are fixed when the task is built.
 */
package app.attribution2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionTask implements Runnable {
    /**
     * The position the list held when the task was built; a jump is skipped when it equals the
     * target.
     */
    public final int currentPosition;

    public final RecyclerView.LayoutManager layoutManager;

    public final int targetPosition;
    public final RecyclerView recyclerView;
    public final int finalPosition;

    /**
     * Calls scrollToPosition only when the target differs from the current position. The second step is posted,
     * so it runs after this run() returns.
     */
    @Override
    public final void run() {
        int targetPosition = this.targetPosition;
        if (targetPosition != this.currentPosition) {
            this.layoutManager.scrollToPosition(targetPosition);
        }
        this.recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                // Throws ClassCastException unless the layout manager is a LinearLayoutManager. A
                // smooth scroll already in progress is left alone. Example: with target 40,
                // current 10 and final 42, the list jumps to 40 and then glides to 42; with target
                // 10 only the glide happens.
                if (!((LinearLayoutManager) ScrollToPositionTask.this.layoutManager).isSmoothScrolling()) {
                    ScrollToPositionTask task = ScrollToPositionTask.this;
                    task.recyclerView.smoothScrollToPosition(task.finalPosition);
                }
            }
        });
    }

    public ScrollToPositionTask(RecyclerView.LayoutManager layoutManager, int targetPosition, int currentPosition, RecyclerView recyclerView, int finalPosition) {
        this.layoutManager = layoutManager;
        this.targetPosition = targetPosition;
        this.currentPosition = currentPosition;
        this.recyclerView = recyclerView;
        this.finalPosition = finalPosition;
    }
}
