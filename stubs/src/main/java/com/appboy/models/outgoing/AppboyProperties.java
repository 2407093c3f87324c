// Stand-in for the Appboy (Braze) SDK's event properties (not served): the members the app calls.
package com.appboy.models.outgoing;

public class AppboyProperties {
}
