/*
 * Dagger factory that creates a new ConversionListener with the provided EventBus each time get()
 * is called.
 */
package app.attribution2;

import javax.inject.Provider;

import dagger.internal.Factory;
import org.greenrobot.eventbus.EventBus;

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
