/*
 * Bridges an RxJava error signal to a ResultCallback: accept casts the emitted object to Throwable
 * and forwards it to onError.
 */
package app.addresses.paging;

import io.reactivex.functions.Consumer;

import app.account.callbacks.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PageErrorConsumer<T> implements Consumer {
    public final ResultCallback callback;

    @Override
    public void accept(Object obj) {
        // Anything other than a Throwable fails this cast.
        Throwable throwable = (Throwable) obj;
        ResultCallback resultCallback = this.callback;
        Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
        resultCallback.onError(throwable);
    }

    public PageErrorConsumer(ResultCallback callback) {
        this.callback = callback;
    }
}
