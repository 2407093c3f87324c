/*
 * Makes the checkout web view visible when run. It does nothing if the fragment's binding is null
 * at that moment.
 */
package app.cart.web;

import android.webkit.WebView;

import app.ui.binding.CheckoutWebBinding;

import com.main.gopuff.presentation.cart.WebCartFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ShowWebViewTask implements Runnable {
    public final WebCartFragment webCartView;

    public ShowWebViewTask(WebCartFragment webCartFragment) {
        this.webCartView = webCartFragment;
    }

    @Override
    public final void run() {
        WebCartFragment webCartFragment = this.webCartView;
        CheckoutWebBinding binding = webCartFragment.getBinding();
        // The binding can be null when the task runs after the fragment's view is gone, so the
        // null case is skipped.
        if (binding != null) {
            WebView webView = binding.webviewCart;
            Intrinsics.checkNotNullExpressionValue(webView, "webviewCart");
            // Zero is View.VISIBLE.
            webView.setVisibility(0);
        }
    }
}
