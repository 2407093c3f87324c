/*
 * Shared error consumer that prints each throwable's stack trace; CardSelectionHandler passes it
 * to its card update.
 */
package app.account.support;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger<T> implements Consumer {
    public static final StackTraceLogger instance = new StackTraceLogger<>();

    @Override
    public void accept(Object it) {
        ((Throwable) it).printStackTrace();
    }
}
