/*
 * Dagger factory returning EventBus.getDefault(), so all callers share one default bus; the stored
 * module is never read.
 */
package app.deeplink;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class EventBusFactory implements Factory {
    public final AppModule module;

    public EventBusFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        EventBus eventBus = EventBus.getDefault();
        return eventBus;
    }
}
