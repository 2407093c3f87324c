/*
 * RxJava Consumer, shared through the INSTANCE singleton, that serves as the global error handler
 * and passes each Throwable it receives to the analytics logger.
 */
package app.startup;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RxErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final RxErrorLogger INSTANCE = new RxErrorLogger();

    @Override
    public final void accept(Object value) {
        // RxJavaPlugins passes only Throwables to this handler. Any other value would fail this
        // cast.
        Throwable error = (Throwable) value;
        Logger logger = Logger.AnalyticsLogger;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        logger.logError(error, null);
    }
}
