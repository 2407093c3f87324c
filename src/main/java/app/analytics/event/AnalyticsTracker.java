/*
 * Thin wrapper that forwards analytics calls to the App Center SDK: events go to
 * Analytics.trackEvent, while user properties and the user id are set on AppCenter itself.
 */
package app.analytics.event;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import com.microsoft.appcenter.CustomProperties;
import com.microsoft.appcenter.analytics.EventProperties;

public final class AnalyticsTracker {
    public final void trackEvent(String name, EventProperties params) {
        Analytics.trackEvent(name, params);
    }

    /** A user-level property, sent with App Center's custom properties. */
    public final void setUserProperty(String name, String value) {
        AppCenter.setCustomProperties(new CustomProperties().set(name, value));
    }

    public final void setUserId(String userId) {
        // ClearUserIdAction passes null through here.
        AppCenter.setUserId(userId);
    }
}
