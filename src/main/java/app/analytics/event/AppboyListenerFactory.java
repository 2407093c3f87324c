/*
 * Dagger factory that creates an AppEventAppboyListener from an Appboy client, an
 * AppBoyRegisterScheduler and an Android Context. The constructor stores the three providers
 * unresolved, and each get call resolves them and builds a new listener.
 */
package app.analytics.event;

import android.content.Context;

import com.appboy.Appboy;
import com.main.gopuff.presentation.event.AppEventAppboyListener;

import app.work.AppBoyRegisterScheduler;

import javax.inject.Provider;

public final class AppboyListenerFactory implements dagger.internal.Factory {
    public final Provider<Appboy> appboyProvider;
    public final Provider<AppBoyRegisterScheduler> preferencesProvider;
    public final Provider<Context> contextProvider;

    @Override
    public AppEventAppboyListener get() {
        // Arguments go in the listener constructor's order: Appboy client, register scheduler,
        // then context.
        return new AppEventAppboyListener((Appboy) this.appboyProvider.get(), (AppBoyRegisterScheduler) this.preferencesProvider.get(), (Context) this.contextProvider.get());
    }

    public AppboyListenerFactory(Provider<Appboy> appboyProvider, Provider<AppBoyRegisterScheduler> preferencesProvider, Provider<Context> contextProvider) {
        this.appboyProvider = appboyProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }
}
