/*
 * Presenter for order status. Once a view is set and the device is online, it loads the active
 * orders and lets ShortcutObserver keep the order-status shortcut in step with them. The observers
 * it creates read its fields: shortcutManager builds the shortcut and order holds the latest order
 * found.
 */
package app.orderstatus;

import app.account.flow.ActiveOrdersRepository;
import app.auth.prefs.NetworkManager;
import app.mvp.base.ViewBoundPresenter;
import app.shortcuts.ShortcutController;

import com.main.gopuff.data.entity.order.OrderEntity;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusPresenter extends ViewBoundPresenter<OrderStatusView> {

    public final ActiveOrdersRepository ordersRepository;

    public final NetworkManager networkManager;

    public final ShortcutController shortcutManager;

    /**
     * Starts null and is written only from the first item of a non-empty page; an empty page
     * leaves the earlier value in place.
     */
    public OrderEntity order;

    public OrderStatusPresenter(ActiveOrdersRepository ordersRepository, ShortcutController shortcutManager, NetworkManager networkManager) {
        super();
        Intrinsics.checkParameterIsNotNull(ordersRepository, "ordersRepository");
        Intrinsics.checkParameterIsNotNull(shortcutManager, "shortcutManager");
        Intrinsics.checkParameterIsNotNull(networkManager, "networkManager");

        this.ordersRepository = ordersRepository;
        this.shortcutManager = shortcutManager;
        this.networkManager = networkManager;
    }

    /**
     * The tabs screen sets itself here; the active orders are then loaded, when online, so that the
     * order-status shortcut follows them.
     */
    @Override
    public void setView(OrderStatusView view) {
        super.setView(view);
        if (this.networkManager.isConnected()) {
            this.ordersRepository.loadActiveOrders().subscribe(new ShortcutObserver(this));
        }
    }
}
