// Plain stand-in for the Braze (Appboy) UI library's in-app message closer.
package com.appboy.ui.inappmessage;

public class InAppMessageCloser {
}
