/*
 * Lets callers send JavaScript to a WebView that may not exist yet or may be paused. evaluate()
 * posts the script at once when a live WebView is held and otherwise appends it to scriptQueue.
 * onPageAvailable() attaches a WebView and flushes the queue in insertion order. onPause() drops
 * the WebView so that later scripts queue up, and onResume() re-attaches only after some page has
 * been made available before.
 */
package app.cart.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public final class ScriptRunner {
    public static final String TAG = "e";
    public final String name;
    public final LinkedList<String> scriptQueue;
    /**
     * Null until onPageAvailable first runs. After onPause it stays non-null but empty, which is
     * what lets onResume tell a paused runner from one that never had a page.
     */
    public WeakReference<WebView> webViewRef;

    public ScriptRunner(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.scriptQueue = new LinkedList<>();
    }

    /**
     * Synchronized with onPageAvailable, so a script cannot be queued between the flush and the
     * clear and then be lost.
     */
    public final synchronized void evaluate(final String str) {
        Intrinsics.checkNotNullParameter(str, "script");
        WeakReference<WebView> weakReference = this.webViewRef;
        final WebView webView = weakReference != null ? weakReference.get() : null;
        if (webView != null) {
            // Posting to the main looper lets callers on other threads use evaluate, while the
            // WebView itself is only touched on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    Logger logger = Logger.instance;
                    String tag = ScriptRunner.TAG;
                    Intrinsics.checkNotNullExpressionValue(tag, "TAG");
                    Logger.debug(logger, tag, "<<" + ScriptRunner.this.name + ">> : evaluateJavascript : " + str, null, 4);
                    webView.evaluateJavascript(str, null);
                }
            });
            return;
        }
        Logger logger = Logger.instance;
        String str2 = TAG;
        Intrinsics.checkNotNullExpressionValue(str2, "TAG");
        Logger.debug(logger, str2, "<<" + this.name + ">> : add script to the queue : " + str, null, 4);
        this.scriptQueue.add(str);
    }

    public final synchronized void onPageAvailable(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Logger logger = Logger.instance;
        String str = TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "<<" + this.name + ">> : onPageAvailable", null, 4);
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        this.webViewRef = new WeakReference<>(webView);
        Iterator<String> it = this.scriptQueue.iterator();
        while (it.hasNext()) {
            String next = it.next();
            // Each script gets its own runnable, posted in queue order to a Handler on the calling
            // thread's looper.
            new Handler().post(new QueuedScriptRunnable(next, this, webView));
        }
        // Clearing after the loop, while still holding the lock, means every queued script is
        // posted exactly once.
        this.scriptQueue.clear();
    }

    public final void onPause() {
        Logger logger = Logger.instance;
        String str = TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "<<" + this.name + ">> : onPause", null, 4);
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    public final void onResume(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Logger logger = Logger.instance;
        String str = TAG;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "<<" + this.name + ">> : onResume", null, 4);
        WeakReference<WebView> weakReference = this.webViewRef;
        if (weakReference != null) {
            // With no earlier onPageAvailable the reference is null, so resume attaches nothing
            // and scripts keep queueing until onPageAvailable is called.
            onPageAvailable(webView);
        }
    }
}
