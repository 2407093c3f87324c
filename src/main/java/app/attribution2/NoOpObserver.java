package app.attribution2;

import kotlin.jvm.internal.Intrinsics;

/**
 * onError and onSubscribe only reject null and do nothing else.
 */
public class NoOpObserver<T> implements M0.b.y<T> {
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSubscribe(M0.b.C.b d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
