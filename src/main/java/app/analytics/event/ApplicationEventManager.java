package app.analytics.event;

public final class ApplicationEventManager {
    public final org.greenrobot.eventbus.EventBus eventBus;

    public ApplicationEventManager(org.greenrobot.eventbus.EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * The payload and name are wrapped in an AddCreditCardFailedEvent.
     */
    public final void postNamedEvent(EventPayload eventPayload, String event) {
        eventBus.e(new AddCreditCardFailedEvent(eventPayload, event));
    }

    public final void postMessage(String errorMessage) {
        eventBus.e(new PasswordErrorEvent(errorMessage));
    }

    public final void postOrderEvent(long id, OrderData data) {
        // The event constructor takes data first and id second, the reverse of this method.
        eventBus.e(new SessionCreatedEvent(data, id));
    }
}
