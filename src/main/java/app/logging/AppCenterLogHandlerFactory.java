/*
 * Dagger factory that builds a new AppCenterLogHandler from four providers on every get(); unlike
 * the module factories, it takes no module.
 */
package app.logging;

import javax.inject.Provider;

import app.account.flow.AuthRepository;
import app.analytics.event.AnalyticsTracker;
import app.featureflags.SplitRepository;
import dagger.internal.Factory;
import rx.SchedulerProvider;

public final class AppCenterLogHandlerFactory implements Factory {
    public final Provider<AuthRepository> usersRepositoryProvider;
    public final Provider<SplitRepository> splitRepositoryProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;

    public AppCenterLogHandlerFactory(Provider<AuthRepository> usersRepositoryProvider,
                                      Provider<SplitRepository> splitRepositoryProvider,
                                      Provider<AnalyticsTracker> analyticsTrackerProvider,
                                      Provider<SchedulerProvider> schedulerProvider) {
        this.usersRepositoryProvider = usersRepositoryProvider;
        this.splitRepositoryProvider = splitRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Object get() {
        // The providers are read left to right, in the order of the handler's constructor.
        // AppCenterLogHandler does not override equals, so each new instance added to
        // Logger.listeners is a separate entry; registering the results of two calls would report
        // every error twice.
        return new AppCenterLogHandler(usersRepositoryProvider.get(), splitRepositoryProvider.get(),
                analyticsTrackerProvider.get(), schedulerProvider.get());
    }
}
