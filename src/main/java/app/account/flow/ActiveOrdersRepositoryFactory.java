/*
 * Dagger factory that builds a new ActiveOrdersRepository on each get call. It pulls the order
 * service from its provider at that moment.
 */
package app.account.flow;

import com.main.gopuff.data.source.api.OrderService;

import javax.inject.Provider;

public final class ActiveOrdersRepositoryFactory implements dagger.internal.Factory<ActiveOrdersRepository> {
    public final Provider<OrderService> orderServiceProvider;

    public ActiveOrdersRepositoryFactory(Provider<OrderService> orderServiceProvider) {
        this.orderServiceProvider = orderServiceProvider;
    }

    public ActiveOrdersRepository get() {
        return new ActiveOrdersRepository((OrderService) this.orderServiceProvider.get());
    }
}
