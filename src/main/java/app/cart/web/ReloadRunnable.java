/*
 * One runnable type serves both WebCartWebViewClient timers, chosen by type. Type 0 resets the
 * client's retry budget to 3; type 1 spends one retry, hides checkout and restarts the 8-second
 * reset timer. The owner is stored as Object and cast to WebCartWebViewClient in each case.
 */
package app.cart.web;

import app.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRunnable implements Runnable {
    public final int type;
    public final Object owner;

    public ReloadRunnable(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                String str = WebCartWebViewClient.TAG2;
                Intrinsics.checkNotNullExpressionValue(str, "TAG");
                Logger.debug(Logger.instance, str, "Reset reloadsCounter", null, 4);
                ((WebCartWebViewClient) this.owner).reloadsCounter = 3;
                return;
            case 1:
                ((WebCartWebViewClient) this.owner).reloadsCounter--;
                String str2 = WebCartWebViewClient.TAG2;
                Intrinsics.checkNotNullExpressionValue(str2, "TAG");
                Logger.debug(Logger.instance, str2, "Post reloadCart,  reloadsCounter : " + ((WebCartWebViewClient) this.owner).reloadsCounter, null, 4);
                ((WebCartWebViewClient) this.owner).fragment.hideCheckout();
                WebCartWebViewClient webCartWebViewClient = (WebCartWebViewClient) this.owner;
                // Removing before posting keeps a single pending reset, so the 8000 ms is counted
                // from the most recent reload. For example, reloads at 0 s and 5 s give a reset at
                // 13 s, not at 8 s.
                webCartWebViewClient.handler.removeCallbacks(webCartWebViewClient.resetRunnable);
                WebCartWebViewClient webCartWebViewClient2 = (WebCartWebViewClient) this.owner;
                webCartWebViewClient2.handler.postDelayed(webCartWebViewClient2.resetRunnable, 8000);
                return;
            default:
                throw null;
        }
    }
}
