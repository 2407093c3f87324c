/*
 * Rx Action that pushes a VerificationCode holding an empty string into the manager's events
 * relay.
 */
package app.attribution2;

public final class VerificationRunnable implements io.reactivex.functions.Action {

    public final VerificationManager manager;

    public VerificationRunnable(VerificationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        this.manager.events.accept(new VerificationCode(""));
    }
}
