/*
 * Drives a swipe-dismiss height animation. Each animation frame writes the animated value into the
 * given layout params as a height and reapplies them to the touch listener's view, so the view
 * resizes frame by frame.
 */
package inappmessage.dismiss;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.appboy.ui.inappmessage.listeners.SwipeDismissTouchListener;

import java.util.Objects;

public final class SwipeDismissAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SwipeDismissTouchListener listener;
    public final ViewGroup.LayoutParams layoutParams;

    public SwipeDismissAnimator(SwipeDismissTouchListener swipeDismissTouchListener, ViewGroup.LayoutParams layoutParams) {
        this.listener = swipeDismissTouchListener;
        this.layoutParams = layoutParams;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwipeDismissTouchListener touchListener = this.listener;
        ViewGroup.LayoutParams params = this.layoutParams;
        Objects.requireNonNull(touchListener);
        // The animator must produce Integer pixel values; any other value type fails this cast.
        params.height = (Integer) valueAnimator.getAnimatedValue();
        touchListener.mView.setLayoutParams(params);
    }
}
