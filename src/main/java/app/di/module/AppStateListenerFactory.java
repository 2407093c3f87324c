/*
 * Dagger factory that builds a new AppStateListener on every get(), handing it the EventBus and
 * the ApplicationEventManager that its providers give at that moment. Nothing is cached here, so
 * whether one listener is shared depends on how the component scopes this binding.
 */
package app.di.module;

import com.main.gopuff.presentation.common.util.AppStateListener;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import app.analytics.event.ApplicationEventManager;
import dagger.internal.Factory;

public final class AppStateListenerFactory implements Factory {
    public final RepositoryModule module;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<ApplicationEventManager> applicationEventManagerProvider;

    public AppStateListenerFactory(RepositoryModule module, Provider<EventBus> eventBusProvider,
                                   Provider<ApplicationEventManager> applicationEventManagerProvider) {
        this.module = module;
        this.eventBusProvider = eventBusProvider;
        this.applicationEventManagerProvider = applicationEventManagerProvider;
    }

    @Override
    public Object get() {
        return new AppStateListener(eventBusProvider.get(), applicationEventManagerProvider.get());
    }
}
