// Plain stand-in for the Forter SDK's cacheable event interface.
package com.forter.mobile.fortersdk.interfaces;

import org.json.JSONObject;

public interface IForterCacheableEvent extends IForterEvent {
    JSONObject toCacheableJSON();
}
