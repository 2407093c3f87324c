// Plain stand-in for the Forter SDK's event interface (the members the app's copies implement or call).
package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

public interface IForterEvent {
    JSONObject getEventDataJSON();

    String getEventType();

    long getTimestamp();

    JSONObject toJSON();
}
