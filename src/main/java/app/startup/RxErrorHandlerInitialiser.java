/*
 * Installs RxErrorLogger as RxJava's global error handler, in place of RxJava's default handling
 * of undeliverable errors.
 */
package app.startup;

import com.main.gopuff.GoPuffApplication;

public final class RxErrorHandlerInitialiser implements GoPuffApplication.Initialisation {
    @Override
    public void initialise() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorLogger.INSTANCE);
    }
}
