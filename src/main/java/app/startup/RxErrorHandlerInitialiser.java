package app.startup;

import com.main.gopuff.GoPuffApplication;

public final class RxErrorHandlerInitialiser implements GoPuffApplication.Initialisation {
    @Override
    public void initialise() {
        // Stores the shared RxErrorLogger INSTANCE in a static field; repeat calls assign the same
        // object again.
        app.res.dimen.C.c.b_4 = RxErrorLogger.INSTANCE;
    }
}
