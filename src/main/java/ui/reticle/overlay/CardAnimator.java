package ui.reticle.overlay;

import android.view.View;
import android.widget.ImageView;

/**
 * Strategy for the card image view. The overlay always calls cancel on the current animator before
 * animating with the next state's one.
 */
public interface CardAnimator {

    /**
     * Initialize animation of given image view.
     * @param cardAnimationView the image view with image that needs to be animated
     * @param attributes the style attributes
     */
    void animate(ImageView cardAnimationView, ReticleOverlayAttributes attributes);

    /**
     * Cancel the animation.
     */
    void cancel();

    /**
     * A "virtual" drawable animator that just hides the card animation image view.
     */
    CardAnimator HIDDEN = new CardAnimator() {

        @Override
        public final void animate(ImageView cardAnimationView, ReticleOverlayAttributes attributes) {
            // GONE also frees the view's layout space. There is nothing to stop, so cancel is
            // empty.
            cardAnimationView.setVisibility(View.GONE);
        }

        @Override
        public final void cancel() {
        }

    };

}
