/*
 * RxJava Consumer shared through INSTANCE that takes a Throwable and does nothing with it. A value
 * that is not a Throwable makes the cast throw.
 */
package app.startup;

public final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    // Errors are deliberately ignored.
    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
    }
}
