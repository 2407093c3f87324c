/*
 * Plays a two-stage card flip on the given image view: the first inflated animator runs with the
 * front drawable, and its end listener swaps in the back drawable and runs the second animator.
 * flipAnimator holds whichever stage was started last, so cancel stops the one that is playing.
 */
package ui.reticle.overlay;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import sdk.core.res.AnimRes;

public class CardFlipAnimator implements CardAnimator {

    /**
     * Null until animate is first called; replaced when the second stage starts.
     */
    public AnimatorSet flipAnimator;

    @Override
    public void animate(final ImageView cardAnimationView, final ReticleOverlayAttributes attrs) {
        final Context context = cardAnimationView.getContext();
        cardAnimationView.setVisibility(View.VISIBLE);
        cardAnimationView.setImageDrawable(attrs.cardFrontDrawable);
        flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                AnimRes.mb_card_flip_blinkid_1);
        flipAnimator.setTarget(cardAnimationView);
        flipAnimator.start();
        flipAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                flipAnimator.removeAllListeners();
                cardAnimationView.setImageDrawable(attrs.cardBackDrawable);
                flipAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context,
                        AnimRes.mb_card_flip_blinkid_2);
                flipAnimator.setTarget(cardAnimationView);
                flipAnimator.start();
            }
        });
    }

    @Override
    public void cancel() {
        if (flipAnimator != null) {
            // Listeners are removed first so that end() below does not fire onAnimationEnd and
            // launch the back-side stage.
            flipAnimator.removeAllListeners();
            flipAnimator.end();
            flipAnimator.cancel();
        }
    }

}
