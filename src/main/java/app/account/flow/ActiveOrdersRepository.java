package app.account.flow;

import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.order.OrderEntity;
import com.main.gopuff.data.source.api.OrderService;

public final class ActiveOrdersRepository {
    public final OrderService orderService;

    public ActiveOrdersRepository(OrderService orderService) {
        o.y.c.i.e(orderService, "orderService");
        this.orderService = orderService;
    }

    /**
     * Returns the active-orders call with its scheduling already chained, so callers can subscribe
     * directly without choosing threads themselves.
     */
    public final M0.b.w<PageCollectionEntity<OrderEntity>> loadActiveOrders() {
        M0.b.w<PageCollectionEntity<OrderEntity>> activeOrders = this.orderService.getActiveOrders()
                .l(M0.b.I.a.b)
                .h(M0.b.B.a.a.a());
        o.y.c.i.d(activeOrders, "orderService.getActiveOr…dSchedulers.mainThread())");
        return activeOrders;
    }
}
