/*
 * An RxJava consumer that casts each received item to Throwable and passes it to the error handler
 * obtained from the session checker given at construction.
 */
package app.attribution2;

import com.main.gopuff.presentation.common.util.SessionChecker;

import com.workable.errorhandler.ErrorHandler;

import io.reactivex.functions.Consumer;

public final class ErrorReporter<T> implements Consumer {

    @Override
    public void accept(Object t) {
        // An item that is not a Throwable throws ClassCastException here.
        Throwable error = (Throwable) t;
        // The checker's error handler, built on first use, handles the error.
        ErrorHandler mapper = this.sessionChecker.getErrorMapper();
        mapper.handle(error);
    }

    public final SessionChecker sessionChecker;

    public ErrorReporter(SessionChecker sessionChecker) {
        this.sessionChecker = sessionChecker;
    }
}
