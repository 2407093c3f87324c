/*
 * The callbacks the web checkout uses to clear the cart, start checkout, retry, refresh, open URIs
 * and show messages.
 */
package app.cart.web;

import android.net.Uri;

import app.mvp.BaseView;

public interface WebCheckoutCallbacks extends BaseView {
    void clearCart();

    void onCheckoutStarted();

    void onRetry();

    void openPaymentUrl(Uri uri, String str, boolean z);

    void openUri(Uri uri);

    void refresh();

    void showMessage(String str);
}
