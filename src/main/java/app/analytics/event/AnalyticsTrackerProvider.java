/*
 * Dagger factory returning a new AnalyticsTracker on each get(); SingletonHolder lazily holds one
 * shared factory, not one tracker.
 */
package app.analytics.event;

import dagger.internal.Factory;

public final class AnalyticsTrackerProvider implements Factory<AnalyticsTracker> {
    @Override
    public AnalyticsTracker get() {
        return new AnalyticsTracker();
    }

    public static final class SingletonHolder {
        public static final AnalyticsTrackerProvider instance = new AnalyticsTrackerProvider();
    }
}
