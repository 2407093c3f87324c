/*
 * Shared error consumer that prints each throwable's stack trace; MixUserSync uses it for address
 * updates.
 */
package app.account.support;

import io.reactivex.functions.Consumer;

public final class SyncErrorLogger<T> implements Consumer {
    public static final SyncErrorLogger instance = new SyncErrorLogger<>();

    @Override
    public void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
