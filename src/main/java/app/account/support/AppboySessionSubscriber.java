/*
 * Appboy session-state subscriber. Each time a session starts, it marks the session active and
 * asks the in-app message manager to display an in-app message.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import com.appboy.events.IEventSubscriber;
import com.appboy.events.SessionStateChangedEvent;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;

public final class AppboySessionSubscriber implements IEventSubscriber<SessionStateChangedEvent> {
    public boolean sessionActive = true;

    @Override
    public void trigger(SessionStateChangedEvent sessionStateChangedEvent) {
        Intrinsics.checkNotNullParameter(sessionStateChangedEvent, "sessionStateChangedEvent");
        // All other change types are ignored, and this class never sets sessionActive to false,
        // which starts as true.
        if (sessionStateChangedEvent.mSessionStateChangeType == SessionStateChangedEvent.ChangeType.SESSION_STARTED) {
            this.sessionActive = true;
            AppboyInAppMessageManager.getInstance().requestDisplayInAppMessage();
        }
    }
}
