/*
 * Reacts to a deep link by asking the order-status presenter to reload active orders; the contents
 * of the URI are not read.
 */
package app.deeplink;

import android.net.Uri;

import app.attribution2.DeepLinkAction;
import app.orderstatus.OrderStatusObserver;
import app.orderstatus.OrderStatusPresenter;

public final class ConfigUpdateDeepLinkHandler implements DeepLinkAction {
    public final OrderStatusPresenter configHolder;

    public ConfigUpdateDeepLinkHandler(OrderStatusPresenter orderStatusPresenter) {
        this.configHolder = orderStatusPresenter;
    }

    @Override
    public final void handle(Uri uri) {
        OrderStatusPresenter presenter = this.configHolder;
        // The repository stream is subscribed with an OrderStatusObserver bound to this same
        // presenter, which receives what the load emits.
        presenter.ordersRepository.loadActiveOrders().subscribe(new OrderStatusObserver(presenter));
    }
}
