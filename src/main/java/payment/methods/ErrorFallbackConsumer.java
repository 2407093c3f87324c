package payment.methods;

import java.util.ArrayList;

public final class ErrorFallbackConsumer<T> implements M0.b.E.g<Throwable> {
    public final M0.b.p emitter;
    public final ArrayList methods;

    public ErrorFallbackConsumer(M0.b.p emitter, ArrayList methods) {
        this.emitter = emitter;
        this.methods = methods;
    }

    @Override // M0.b.E.g
    public void accept(Throwable th) {
        th.printStackTrace();
        this.emitter.onNext(this.methods);
    }
}
