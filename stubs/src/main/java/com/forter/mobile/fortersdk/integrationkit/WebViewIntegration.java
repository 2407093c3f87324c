// Plain stand-in for the Forter SDK's WebView integration: the stand-in collects nothing from web
// pages, so the WebView is left as it is.
package com.forter.mobile.fortersdk.integrationkit;

import android.webkit.WebView;

public final class WebViewIntegration {
    public static void inject(WebView webView) {
    }
}
