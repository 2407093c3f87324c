/*
 * Runs one script that ScriptRunner held back while no WebView was available. It logs the script
 * as coming from the queue and evaluates it with no result callback.
 */
package app.cart.web;

import android.webkit.WebView;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedScriptRunnable implements Runnable {
    public final String script;
    public final ScriptRunner scriptRunner;
    public final WebView webView;

    public QueuedScriptRunnable(final String str, final ScriptRunner runner, final WebView webView) {
        this.script = str;
        this.scriptRunner = runner;
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Logger logger = Logger.instance;
        String str = ScriptRunner.TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "<<" + this.scriptRunner.name + ">> : onPageAvailable evaluateJavascript from scriptQueue : " + this.script, null, 4);
        // The WebView is the one given to onPageAvailable, and this runnable holds it strongly
        // until it runs rather than through ScriptRunner's weak reference.
        this.webView.evaluateJavascript(this.script, null);
    }
}
