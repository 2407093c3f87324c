/*
 * The presenter side of the web cart: back navigation, opened and overridden URLs, and view ready
 * or destroyed, on top of event bus subscription.
 */
package app.cart.web;

import android.net.Uri;

import app.mvp.base.EventBusSubscriber;

public interface CartWebPresenter extends EventBusSubscriber {
    void onBackPressed();

    void onUrlOpened(Uri uri);

    void onViewDestroyed();

    void onViewReady();

    boolean shouldOverrideUrl(String str);
}
