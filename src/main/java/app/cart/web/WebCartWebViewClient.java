/*
 * WebView client for the web cart that tracks each page load and recovers from load errors with a
 * bounded retry scheme. onPageStarted marks a load as running and clears the error flag;
 * onLoadError sets that flag and either retries or shows the error screen; onPageFinished records
 * the URL, hides progress and emits on loadedRelay. Retries are counted down in reloadsCounter by
 * a ReloadRunnable posted to the main-thread handler, and a second ReloadRunnable restores the
 * count after a quiet period.
 */
package app.cart.web;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.auth.prefs.Session;
import app.logging.Logger;
import app.mvp.NavigationHandler;
import app.mvp.UrlLoadingWebViewClient;

import com.jakewharton.rxrelay2.PublishRelay;
import com.main.gopuff.presentation.cart.WebCartFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class WebCartWebViewClient extends UrlLoadingWebViewClient {
    public static final String TAG2 = WebCartWebViewClient.class.getSimpleName();
    /**
     * Last page URL that finished loading, skipping URLs that contain "error"; null after reset().
     */
    public String lastUrl;
    public long loadStartTime;
    /**
     * Emits after a page finishes, but only once onPageStarted has run on this client.
     */
    public final PublishRelay<Unit> loadedRelay;
    public final Session clock;
    public final WebCartFragment fragment;
    public final Handler handler;
    public final Runnable reloadRunnable;
    public final Runnable resetRunnable;
    public final PublishRelay<Unit> resetRelay;
    public boolean isLoading;
    public boolean pageStarted;
    public boolean hasError;
    /**
     * Retries left, counting down from 3 to 0. retry() refills it when it runs out, and
     * resetRunnable refills it after 8 s without a reload.
     */
    public int reloadsCounter;

    public WebCartWebViewClient(WebCartFragment webCartFragment, NavigationHandler navigationHandler) {
        super(navigationHandler);
        Intrinsics.checkNotNullParameter(webCartFragment, "webCartFragment");
        this.fragment = webCartFragment;
        this.reloadsCounter = 3;
        this.isLoading = true;
        PublishRelay<Unit> e = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(e, "PublishRelay.create<Unit>()");
        this.loadedRelay = e;
        PublishRelay<Unit> e2 = PublishRelay.create();
        Intrinsics.checkNotNullExpressionValue(e2, "PublishRelay.create<Unit>()");
        this.resetRelay = e2;
        this.clock = new Session();
        this.handler = new Handler(Looper.getMainLooper());
        this.reloadRunnable = new ReloadRunnable(1, this);
        this.resetRunnable = new ReloadRunnable(0, this);
    }

    @Override // app.mvp.UrlLoadingWebViewClient
    public void onLoadError(int errorCode, String description) {
        this.hasError = true;
        Logger logger = Logger.instance;
        String str = TAG2;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.error(logger, str, "onReceivedError : " + errorCode + " " + description + ", reloadsCounter : " + this.reloadsCounter, null, 4);
        // Error code -2 goes straight to the error screen with no retry; every other code goes
        // through retry().
        if (errorCode != -2) {
            retry();
        } else {
            this.fragment.showError();
        }
    }

    @Override // app.mvp.UrlLoadingWebViewClient, android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        super.onPageStarted(webView, str, bitmap);
        Logger logger = Logger.instance;
        String tag = TAG2;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        Logger.debug(logger, tag, "onPageStarted; url : " + str, null, 4);
        this.fragment.subscribeWebViewReady();
        this.fragment.javascriptHandler.onPause();
        Objects.requireNonNull(this.clock);
        this.loadStartTime = System.currentTimeMillis();
        this.fragment.showNoInternet();
        // A new load starts clean, so an error from an earlier page does not keep isLoading set
        // once this one finishes.
        this.hasError = false;
        this.isLoading = true;
        this.pageStarted = true;
    }

    @Override // app.mvp.UrlLoadingWebViewClient
    public boolean handleUrlOverride(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        Logger logger = Logger.instance;
        String tag = TAG2;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        Logger.debug(logger, tag, "shouldOverrideUrlLoadingCompat, url : " + str, null, 4);
        return super.handleUrlOverride(webView, str);
    }

    /**
     * Returns to the state before any load: loading, no start time, no error, and lastUrl cleared
     * through rememberUrl(null).
     */
    public final void reset() {
        this.isLoading = true;
        this.loadStartTime = 0;
        this.hasError = false;
        rememberUrl(null);
    }

    public final void retry() {
        Logger logger = Logger.instance;
        String str = TAG2;
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        Logger.debug(logger, str, "retry, reloadsCounter : " + this.reloadsCounter, null, 4);
        if (this.reloadsCounter > 0) {
            Logger.debug(logger, str, "retry", null, 4);
            this.handler.removeCallbacks(this.reloadRunnable);
            // The delay grows as retries are used up: with 3 left it waits 500 ms, with 2 it waits
            // 1000 ms, and with 1 it waits 1500 ms. reloadRunnable then decrements the counter,
            // and removing it first keeps only one reload pending.
            this.handler.postDelayed(this.reloadRunnable, (long) ((4 - this.reloadsCounter) * 500));
            this.fragment.showNoInternet();
            return;
        }
        Logger.debug(logger, str, "reset reloadsCounter", null, 4);
        // Out of retries: the counter refills to 3 for the next cycle, the error is shown, and
        // resetRelay emits once.
        this.reloadsCounter = 3;
        this.fragment.showError();
        this.resetRelay.accept(Unit.INSTANCE);
    }

    public final void rememberUrl(String str) {
        // A URL containing "error" (case-sensitive) leaves lastUrl unchanged; any other value,
        // null included, replaces it.
        this.lastUrl = str != null && StringsKt.contains(str, "error", false) ? this.lastUrl : str;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Logger logger = Logger.instance;
        String tag = TAG2;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        Logger.debug(logger, tag, "onPageFinished; url : " + url, null, 4);
        rememberUrl(url);
        this.fragment.setProgressVisible(false);
        if (this.pageStarted) {
            this.loadedRelay.accept(Unit.INSTANCE);
        }
        // isLoading stays true when an error arrived during this load, so a failed page is not
        // reported as loaded through that flag.
        if (!this.hasError) {
            this.isLoading = false;
        }
    }
}
