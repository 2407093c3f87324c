/*
 * Error handler for the payment method lookup. It prints the stack trace and emits the methods
 * gathered so far, so a failure still delivers a list rather than an error.
 */
package payment.methods;

import java.util.ArrayList;

public final class ErrorFallbackConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final io.reactivex.ObservableEmitter emitter;
    public final ArrayList methods;

    public ErrorFallbackConsumer(io.reactivex.ObservableEmitter emitter, ArrayList methods) {
        this.emitter = emitter;
        this.methods = methods;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        th.printStackTrace();
        this.emitter.onNext(this.methods);
    }
}
