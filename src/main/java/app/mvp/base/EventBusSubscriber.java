/*
 * Contract for objects that attach to and detach from a greenrobot EventBus.
 */
package app.mvp.base;

import org.greenrobot.eventbus.EventBus;

public interface EventBusSubscriber {
    void register(EventBus eventbus);

    void unregister(EventBus eventbus);
}
