// Plain stand-in for the Braze (Appboy) SDK's session event, published by the Appboy stand-in when a
// session opens or closes.
package com.appboy.events;

public final class SessionStateChangedEvent {
    public enum ChangeType {
        SESSION_STARTED,
        SESSION_ENDED
    }

    public final ChangeType mSessionStateChangeType;

    public SessionStateChangedEvent(ChangeType changeType) {
        this.mSessionStateChangeType = changeType;
    }
}
