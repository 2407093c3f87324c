/*
 * Dagger factory creating an ApplicationEventManager from a provided EventBus. Every get call
 * builds a new manager, which subscribes its own events subject to that bus.
 */
package app.analytics.event;

import javax.inject.Provider;

public final class EventBusManagerFactory implements dagger.internal.Factory {
    public final Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    @Override
    public ApplicationEventManager get() {
        return new ApplicationEventManager((org.greenrobot.eventbus.EventBus) this.eventBusProvider.get());
    }

    public EventBusManagerFactory(Provider<org.greenrobot.eventbus.EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }
}
