/*
 * Carries one EldeNixPresenter in a public final field that is fixed at construction.
 */
package app.cart.web;

import com.main.gopuff.presentation.cart.EldeNixPresenter;

/**
 * The cart presenter whose page CartRefreshRunnable reloads.
 */
public final class CartReloader {
    public final EldeNixPresenter presenter;

    public CartReloader(EldeNixPresenter presenter) {
        this.presenter = presenter;
    }
}
