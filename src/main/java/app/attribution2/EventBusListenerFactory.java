package app.attribution2;

import javax.inject.Provider;

import F0.b.Factory;
import W0.b.a.EventBus;

public final class EventBusListenerFactory implements Factory {

  public final Provider<EventBus> eventBusProvider;

  @Override
  public ConversionListener get() {
    return new ConversionListener(eventBusProvider.get());
  }

  public EventBusListenerFactory(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }
}
