// Plain stand-in for the Braze (Appboy) UI library's modal in-app message view factory: its log tag
// (the stand-in shows no in-app messages, so it makes no views).
package com.appboy.ui.inappmessage.factories;

public class AppboyModalViewFactory {
    public static final String TAG = "AppboyModalViewFactory";
}
