/*
 * The web cart screen contract: progress, retry and loading states, checkout and order summary
 * display, URL opening, button enabling, messages, and cart state save and restore through a
 * Bundle.
 */
package app.cart.web;

import android.net.Uri;
import android.os.Bundle;

import app.account.support.TaggedParam;

public interface WebCartView extends CartWebView {
    void dismissDialog();

    void hideCheckout();

    void hideProgress();

    void hideRetry();

    void openUrl(Uri uri);

    void restoreCart(Bundle bundle);

    void restoreState(Bundle bundle);

    void saveState(Bundle bundle);

    void setButtonsEnabled(boolean z, boolean z2, boolean z3);

    void setRefreshing(boolean z);

    void showCheckout();

    void showDialog();

    void showEmptyCart();

    void showLoading();

    void showMessage(String str);

    void showOrderSummary();

    void showPaymentMethod(TaggedParam taggedParam);

    void showRetry();

    void setTitle(String str);
}
