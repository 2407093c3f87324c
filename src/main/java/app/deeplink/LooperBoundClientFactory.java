/*
 * Dagger factory that creates a new LocationProvider on each call, built from the injected context
 * and a clock.
 */
package app.deeplink;

import android.content.Context;
import android.os.Looper;

import javax.inject.Provider;

import app.places.Clock;
import app.places.LocationProvider;
import app.places.location.LocationContext;
import dagger.internal.Factory;

public final class LooperBoundClientFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final AppModule module;

    public LooperBoundClientFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        // The main looper is passed rather than the caller's, so the thread that calls get does
        // not change the looper the LocationContext receives; a fresh Clock is built each time.
        LocationProvider locationProvider = new LocationProvider(new LocationContext(context, Looper.getMainLooper()), new Clock());
        return locationProvider;
    }
}
