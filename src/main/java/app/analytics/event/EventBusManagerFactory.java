package app.analytics.event;

import javax.inject.Provider;

/**
 * Each get() wraps whatever the provider returns in a new ApplicationEventManager.
 */
public final class EventBusManagerFactory implements F0.b.c {
    public final Provider<W0.b.a.c> eventBusProvider;

    @Override
    public ApplicationEventManager get() {
        return new ApplicationEventManager((W0.b.a.c) this.eventBusProvider.get());
    }

    public EventBusManagerFactory(Provider<W0.b.a.c> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }
}
