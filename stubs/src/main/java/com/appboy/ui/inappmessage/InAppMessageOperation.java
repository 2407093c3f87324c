// Plain stand-in for the Braze (Appboy) UI library's display decisions for an in-app message.
package com.appboy.ui.inappmessage;

public enum InAppMessageOperation {
    DISPLAY_NOW,
    DISPLAY_LATER
}
