/*
 * Adds the session checker and then the app state listener as observers of the process-wide
 * lifecycle when initialize runs. Both therefore hear when the whole app moves between foreground
 * and background, not when single activities do. Observers are notified in the order they were
 * added, so the session checker gets each event first.
 */
package app.startup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.presentation.common.util.AppStateListener;
import com.main.gopuff.presentation.common.util.SessionChecker;

import kotlin.jvm.internal.Intrinsics;

public final class SessionObserverInitializer implements GoPuffApplication.Initializer {
    public final AppStateListener appStateListener;
    public final SessionChecker sessionChecker;

    @Override
    public void initialize() {
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
        // An observer added after the process has started is brought up to the current state at
        // once, so initializing late still delivers the earlier lifecycle events.
        lifecycleOwner.getLifecycle().addObserver(this.sessionChecker);
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "ProcessLifecycleOwner.get()");
        lifecycleOwner.getLifecycle().addObserver(this.appStateListener);
    }

    public SessionObserverInitializer(SessionChecker sessionChecker, AppStateListener appStateListener) {
        Intrinsics.checkNotNullParameter(sessionChecker, "sessionChecker");
        Intrinsics.checkNotNullParameter(appStateListener, "appStateListener");
        this.sessionChecker = sessionChecker;
        this.appStateListener = appStateListener;
    }
}
