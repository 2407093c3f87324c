/*
 * A single observer that ignores the success value and any error; its only effect is throwing when
 * given a null error or disposable.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;

public class NoOpObserver<T> implements io.reactivex.SingleObserver<T> {
    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
