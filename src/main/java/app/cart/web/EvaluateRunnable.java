/*
 * Deferred evaluation of one script on a given WebView. run() logs the script under the
 * ScriptRunner's tag and name, then passes the script and the stored ValueCallback to
 * evaluateJavascript, which reports the script's result to that callback.
 */
package app.cart.web;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class EvaluateRunnable implements Runnable {

    public final ScriptRunner owner;

    public EvaluateRunnable(ScriptRunner scriptRunner, String str, WebView webView, ValueCallback valueCallback) {
        this.owner = scriptRunner;
        this.script = str;
        this.webView = webView;
        this.callback = valueCallback;
    }

    public final ValueCallback callback;
    public final String script;
    public final WebView webView;

    @Override // java.lang.Runnable
    public final void run() {
        Logger logger = Logger.instance;
        String str = ScriptRunner.TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "<<" + this.owner.name + ">> : evaluateJavascript : " + this.script, null, 4);
        // WebView calls belong on the UI thread, so this runnable has to be posted to that
        // thread's handler rather than run from elsewhere.
        webView.evaluateJavascript(script, callback);
    }
}
