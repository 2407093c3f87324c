/*
 * Wraps one state change so it can be posted, delayed, to a handler; when run it calls applyState
 * directly, skipping requestState's minimum-duration check.
 */
package ui.reticle.overlay;

public class StateRunnable implements Runnable {

    public final ReticleOverlay overlay;

    public final ReticleState state;

    public final String message;

    public StateRunnable(
            final ReticleOverlay overlay, final ReticleState state, final String message) {
        this.overlay = overlay;
        this.state = state;
        this.message = message;
    }

    @Override
    public void run() {
        overlay.applyState(this.state, this.message);
    }

}
