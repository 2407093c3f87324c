/*
 * Dagger factory for OrderStatusPresenter. On each get call it pulls the orders repository,
 * shortcut controller and network manager from their providers and builds a new presenter from
 * them.
 */
package app.orderstatus;

import app.account.flow.ActiveOrdersRepository;
import app.auth.prefs.NetworkManager;
import app.shortcuts.ShortcutController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusPresenterFactory implements Factory<OrderStatusPresenter> {


    public final Provider<ActiveOrdersRepository> ordersRepositoryProvider;


    public final Provider<ShortcutController> shortcutManagerProvider;


    public final Provider<NetworkManager> networkManagerProvider;

    public OrderStatusPresenterFactory(Provider<ActiveOrdersRepository> ordersRepositoryProvider, Provider<ShortcutController> shortcutManagerProvider, Provider<NetworkManager> networkManagerProvider) {
        this.ordersRepositoryProvider = ordersRepositoryProvider;
        this.shortcutManagerProvider = shortcutManagerProvider;
        this.networkManagerProvider = networkManagerProvider;
    }

    @Override
    public OrderStatusPresenter get() {
        ActiveOrdersRepository ordersRepository = ordersRepositoryProvider.get();
        ShortcutController shortcutManager = shortcutManagerProvider.get();
        NetworkManager networkManager = networkManagerProvider.get();
        // The constructor takes the shortcut controller before the network manager, which differs
        // from the order of this factory's fields.
        return new OrderStatusPresenter(ordersRepository, shortcutManager, networkManager);
    }

}
