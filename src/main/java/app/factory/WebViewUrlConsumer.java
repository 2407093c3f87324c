/*
 * Receives URL strings from an RxJava stream and loads each one into the web view of the given
 * WebViewActivity's binding. The binding must already exist when a URL arrives, or checkNotNull
 * throws.
 */
package app.factory;

import app.ui.binding.WebViewBinding;

import com.main.gopuff.presentation.internalwebview.WebViewActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewUrlConsumer<T> implements Consumer<String> {
    public final WebViewActivity activity;

    public WebViewUrlConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String url) {
        WebViewBinding binding = activity.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.webView.loadUrl(url);
    }
}
