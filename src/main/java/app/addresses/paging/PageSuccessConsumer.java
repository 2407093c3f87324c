/*
 * Bridges an RxJava success value to a ResultCallback: accept casts the emitted value to
 * PageCollectionEntity and passes it to onResult.
 */
package app.addresses.paging;

import io.reactivex.functions.Consumer;

import app.account.callbacks.ResultCallback;

import com.main.gopuff.data.entity.PageCollectionEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PageSuccessConsumer<T> implements Consumer {
    public final ResultCallback callback;

    @Override
    public void accept(Object obj) {
        PageCollectionEntity pageCollection = (PageCollectionEntity) obj;
        // A null value fails here with an exception and never reaches the callback.
        Intrinsics.checkNotNullParameter(pageCollection, "pageCollection");
        this.callback.onResult(pageCollection);
    }

    public PageSuccessConsumer(ResultCallback callback) {
        this.callback = callback;
    }
}
