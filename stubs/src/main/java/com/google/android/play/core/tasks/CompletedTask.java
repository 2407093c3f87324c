// Part of the Play Core stand-in (not served): a task that completed with a result or a failure.
package com.google.android.play.core.tasks;

public final class CompletedTask<ResultT> extends Task<ResultT> {
    private final ResultT result;
    private final Exception failure;

    public CompletedTask(ResultT result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    @Override
    public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    @Override
    public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }
}
