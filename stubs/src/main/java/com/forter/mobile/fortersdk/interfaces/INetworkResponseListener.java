// Plain stand-in for the Forter SDK's network response callback; its request and response types are
// the SDK classes copied into the app (unnamed.Payload, unnamed.ClickRelatedProductEvent).
package com.forter.mobile.fortersdk.interfaces;

import unnamed.ClickRelatedProductEvent;
import unnamed.Payload;

public interface INetworkResponseListener {
    void onResponse(Payload request, ClickRelatedProductEvent response);
}
