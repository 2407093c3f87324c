/*
 * Dagger factory that builds a new AppBoyRegisterScheduler on each get, taking the WorkManager
 * from its provider at that moment rather than at construction.
 */
package app.work;

import dagger.internal.Factory;

import androidx.work.WorkManager;

import javax.inject.Provider;

public final class AppBoyRegisterSchedulerFactory implements Factory {
    public final Provider<WorkManager> workManagerProvider;

    public AppBoyRegisterSchedulerFactory(Provider<WorkManager> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public Object get() {
        WorkManager workManager = this.workManagerProvider.get();
        return new AppBoyRegisterScheduler(workManager);
    }
}
