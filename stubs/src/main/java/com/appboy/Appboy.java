// Plain stand-in for the Braze (Appboy) SDK's com.appboy.Appboy: one instance per process that keeps
// the current user and the session subscribers in memory and sends nothing to a server.
package com.appboy;

import android.app.Activity;
import android.content.Context;

import com.appboy.events.IEventSubscriber;
import com.appboy.events.SessionStateChangedEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {
    private static Appboy instance;

    private final List<IEventSubscriber<SessionStateChangedEvent>> sessionSubscribers = new CopyOnWriteArrayList<>();
    // Until changeUser names one, attributes go to an anonymous user.
    private AppboyUser currentUser = new AppboyUser(null);
    private int startedActivities;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void subscribeToSessionUpdates(IEventSubscriber<SessionStateChangedEvent> subscriber) {
        sessionSubscribers.add(subscriber);
    }

    /**
     * A session opens with the first started activity and closes when the last one stops.
     */
    public boolean openSession(Activity activity) {
        if (startedActivities++ > 0) {
            return false;
        }
        publish(SessionStateChangedEvent.ChangeType.SESSION_STARTED);
        return true;
    }

    public boolean closeSession(Activity activity) {
        if (startedActivities == 0 || --startedActivities > 0) {
            return false;
        }
        publish(SessionStateChangedEvent.ChangeType.SESSION_ENDED);
        return true;
    }

    private void publish(SessionStateChangedEvent.ChangeType type) {
        SessionStateChangedEvent event = new SessionStateChangedEvent(type);
        for (IEventSubscriber<SessionStateChangedEvent> subscriber : sessionSubscribers) {
            subscriber.trigger(event);
        }
    }

    public void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) {
            currentUser = new AppboyUser(userId);
        }
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    /** The stand-in delivers no push messages, so the token is not kept. */
    public void registerAppboyPushMessages(String registrationId) {
    }

    /** The stand-in targets no ads, so the id is not kept. */
    public void setGoogleAdvertisingId(String googleAdvertisingId, boolean limitAdTrackingEnabled) {
    }
}
