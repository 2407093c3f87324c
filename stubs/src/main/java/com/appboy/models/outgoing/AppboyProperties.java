// Plain stand-in for the Braze (Appboy) SDK's event properties.
package com.appboy.models.outgoing;

public class AppboyProperties {
}
