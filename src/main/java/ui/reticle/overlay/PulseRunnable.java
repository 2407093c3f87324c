/*
 * Schedules one delayed start of the pulse view's reticle animation, removing any start already
 * pending on the pulse view's handler so at most one is queued. The condition is checked when
 * scheduling and again when the delayed code runs, because the animation may be disabled or
 * started during the pulseDelay wait; the animator set is started only if it is not already
 * running.
 */
package ui.reticle.overlay;

import com.microblink.fragment.overlay.blinkid.reticleui.PulseView;

public class PulseRunnable implements Runnable {

    public final PulseView pulseView;

    public PulseRunnable(final PulseView pulseView) {
        this.pulseView = pulseView;
    }

    @Override
    public void run() {
        if (!pulseView.animator.isAnimating() && pulseView.animationEnabled) {
            if (pulseView.pulseRunnable != null) {
                pulseView.handler.removeCallbacks(pulseView.pulseRunnable);
            }
            pulseView.pulseRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!pulseView.animator.isAnimating()
                            && pulseView.animationEnabled) {
                        ReticleAnimator reticleAnimator = pulseView.animator;
                        if (!reticleAnimator.animatorSet.isRunning()) {
                            reticleAnimator.animatorSet.start();
                        }
                    }
                }
            };
            pulseView.handler.postDelayed(pulseView.pulseRunnable, pulseView.pulseDelay);
        }

    }

}
