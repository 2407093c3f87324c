/*
 * Dagger factory that makes a SchedulerProvider with its no-argument constructor on each get(), so
 * every call yields a separate instance unless the binding is scoped.
 */
package app.di.module;

import app.deeplink.AppModule;
import dagger.internal.Factory;
import rx.SchedulerProvider;

public final class SchedulerProviderFactory implements Factory {
    public final AppModule module;

    public SchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new SchedulerProvider();
    }
}
