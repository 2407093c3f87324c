package app.analytics.event;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;

public final class AnalyticsTracker {
    public final void trackEvent(String name, e.m.a.q.d params) {
        // The values are copied into a new ArrayList before being passed on.
        Analytics.getInstance().v(name, new ArrayList<>(params.a_4.values()), null, 1);
    }

    /**
     * ClearUserIdAction passes null here.
     */
    public final void setUserId(String userId) {
        AppCenter.setUserId(userId);
    }
}
