package app.startup;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.presentation.common.util.AppStateListener;
import com.main.gopuff.presentation.common.util.SessionChecker;

import o.y.c.i;

public final class SessionObserverInitializer implements GoPuffApplication.Initializer {
    public final AppStateListener appStateListener;
    public final SessionChecker sessionChecker;

    /**
     * sessionChecker is added before appStateListener to the process-wide lifecycle owner. Nothing
     * here removes either observer.
     */
    @Override
    public void initialize() {
        I.o.v lifecycleOwner = I.o.v.i;
        i.d(lifecycleOwner, "ProcessLifecycleOwner.get()");
        lifecycleOwner.f.a(this.sessionChecker);
        i.d(lifecycleOwner, "ProcessLifecycleOwner.get()");
        lifecycleOwner.f.a(this.appStateListener);
    }

    public SessionObserverInitializer(SessionChecker sessionChecker, AppStateListener appStateListener) {
        i.e(sessionChecker, "sessionChecker");
        i.e(appStateListener, "appStateListener");
        this.sessionChecker = sessionChecker;
        this.appStateListener = appStateListener;
    }
}
