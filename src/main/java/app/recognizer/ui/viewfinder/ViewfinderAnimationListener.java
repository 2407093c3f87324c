/*
 * Animator listener that runs a stored Runnable when the animation ends, and skips it when that
 * Runnable is null.
 */
package app.recognizer.ui.viewfinder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ViewfinderAnimationListener extends AnimatorListenerAdapter {
    public final Runnable endAction;

    public ViewfinderAnimationListener(Runnable runnable) {
        this.endAction = runnable;
    }

    /**
     * AnimatorListenerAdapter also reaches onAnimationEnd after a cancel, so the action runs then
     * too.
     */
    public final void onAnimationEnd(Animator animator) {

        if (endAction != null) {
            endAction.run();
        }
    }
}
