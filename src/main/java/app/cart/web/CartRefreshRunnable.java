/*
 * Runnable that re-opens the presenter's deepLink through onUrlOpened, reading both the presenter
 * and the link from the CartReloader when it runs, not when it is constructed.
 */
package app.cart.web;

import com.main.gopuff.presentation.cart.EldeNixPresenter;

public final class CartRefreshRunnable implements Runnable {
    public final CartReloader owner;

    public CartRefreshRunnable(CartReloader reloader) {
        this.owner = reloader;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EldeNixPresenter eldeNixPresenter = this.owner.presenter;
        eldeNixPresenter.onUrlOpened(eldeNixPresenter.deepLink);
    }
}
