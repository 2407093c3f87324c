/*
 * Shared RxJava Action whose run does nothing, for places where an Action is required.
 */
package app.startup;

public final class NoOpAction implements io.reactivex.functions.Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void run() {
    }
}
