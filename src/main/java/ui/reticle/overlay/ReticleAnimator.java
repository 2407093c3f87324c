/*
 * Drives one reticle pulse: four value animators played together write pulseAlpha, ringAlpha and
 * ringScale, and each update calls postInvalidate so the given view redraws and reads these public
 * fields while drawing. Timeline in ms: the pulse fades in over 0 to 333 and out over 667 to 1167,
 * while the ring fades in and shrinks from scale 1 to 0.5 over 333 to 1166 with a decelerating
 * curve.
 */
package ui.reticle.overlay;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class ReticleAnimator {

    public final AnimatorSet animatorSet;
    // animation properties
    public float pulseAlpha = 0;
    public float ringAlpha = 0;
    /**
     * Starts at 1, the same value the scale animator begins from, so the ring is drawn at full
     * size before the first run.
     */
    public float ringScale = 1;

    public ReticleAnimator(final View view) {
        ValueAnimator pulseIncreaseAlpha = ValueAnimator.ofFloat(0, 1)
                .setDuration(333);
        pulseIncreaseAlpha.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (Float) animation.getAnimatedValue();
                view.postInvalidate();
            }

        });

        ValueAnimator pulseDecreaseAlpha = ValueAnimator.ofFloat(1, 0)
                .setDuration(500);
        pulseDecreaseAlpha.setStartDelay(667);
        pulseDecreaseAlpha.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                pulseAlpha = (Float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        ValueAnimator ringIncreaseAlpha = ValueAnimator.ofFloat(0, 1)
                .setDuration(833);
        ringIncreaseAlpha.setStartDelay(333);
        ringIncreaseAlpha.setInterpolator(new LinearOutSlowInInterpolator());
        ringIncreaseAlpha.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                ringAlpha = (Float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        final ValueAnimator ringIncreaseScale = ValueAnimator.ofFloat(1, 0.5f)
                .setDuration(833);
        ringIncreaseScale.setStartDelay(333);
        ringIncreaseScale.setInterpolator(new LinearOutSlowInInterpolator());
        ringIncreaseScale.addUpdateListener(new AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                ringScale = (Float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });

        animatorSet = new AnimatorSet();
        // All four start together; the phases come only from each child's start delay, so changing
        // one delay shifts that phase alone.
        animatorSet.playTogether(pulseIncreaseAlpha, pulseDecreaseAlpha,
                ringIncreaseAlpha, ringIncreaseScale);
    }

    /**
     * isStarted is also true while the set has started but its children are still waiting out
     * their start delays.
     */
    public final boolean isAnimating() {
        return animatorSet.isStarted();
    }

}
