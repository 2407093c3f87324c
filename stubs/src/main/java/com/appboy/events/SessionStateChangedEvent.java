// Stand-in for the Appboy (Braze) SDK's session state event (not served): the members the app reads.
package com.appboy.events;

public class SessionStateChangedEvent {
    public enum ChangeType { SESSION_STARTED, SESSION_ENDED }

    public final ChangeType mSessionStateChangeType;

    public SessionStateChangedEvent(ChangeType changeType) {
        this.mSessionStateChangeType = changeType;
    }
}
