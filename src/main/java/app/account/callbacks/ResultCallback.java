/*
 * Callback contract that receives either a failure or a typed result.
 */
package app.account.callbacks;

public interface ResultCallback<T> {
    void onError(Throwable error);

    void onResult(T result);
}
