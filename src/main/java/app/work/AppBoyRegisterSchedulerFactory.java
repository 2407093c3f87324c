package app.work;

import dagger.internal.Factory;

import I.H.u;

import javax.inject.Provider;

public final class AppBoyRegisterSchedulerFactory implements c {
    public final Provider<u> workManagerProvider;

    public AppBoyRegisterSchedulerFactory(Provider<u> workManagerProvider) {
        this.workManagerProvider = workManagerProvider;
    }

    /**
     * Builds a new scheduler on every call, using whatever workManagerProvider returns at that
     * moment.
     */
    @Override
    public Object get() {
        u workManager = this.workManagerProvider.get();
        return new AppBoyRegisterScheduler(workManager);
    }
}
