// Stand-in for the Appboy (Braze) SDK's event subscriber interface (not served).
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
