/*
 * LogListener whose only active callback is onError; it keeps its four injected dependencies as
 * public final fields, set once in the constructor.
 */
package app.logging;

import com.microsoft.appcenter.crashes.Crashes;

import java.util.Map;

import app.account.flow.AuthRepository;
import app.analytics.event.AnalyticsTracker;
import app.featureflags.SplitRepository;
import rx.SchedulerProvider;

/**
 * Sends the errors Logger is given to App Center, as handled errors; the app's events reach App
 * Center through its own listener.
 */
public final class AppCenterLogHandler implements LogListener {
    public final AuthRepository usersRepository;
    public final SplitRepository splitRepository;
    public final AnalyticsTracker analyticsTracker;
    public final SchedulerProvider schedulerProvider;

    public AppCenterLogHandler(AuthRepository usersRepository, SplitRepository splitRepository,
                               AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider) {
        this.usersRepository = usersRepository;
        this.splitRepository = splitRepository;
        this.analyticsTracker = analyticsTracker;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void onError(Throwable exp, Map<String, String> map) {
        // Logger.logError passes on the map it was given, which may be null; attachments are
        // passed as null, so the report carries none.
        Crashes.trackError(exp, map, null);
    }

    /**
     * Log lines are left to Logcat, and nothing is forwarded from here.
     */
    @Override
    public void onLog(int level, String tag, String message, Map<String, String> extra) {
    }

    @Override
    public void onScreenView(String screenName) {
    }
}
