/*
 * Dagger factory that supplies an Analytics object; each get call constructs a new instance and
 * never reads the stored module.
 */
package app.deeplink;

import app.analytics.Analytics;
import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory {
    public final AppModule module;

    public AnalyticsFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        return new Analytics();
    }
}
