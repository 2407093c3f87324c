/*
 * Fetches active orders through the injected order service as an RxJava Single. The network call
 * runs on the io scheduler, and the page or error is delivered on the Android main thread.
 */
package app.account.flow;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.order.OrderEntity;
import com.main.gopuff.data.source.api.OrderService;

public final class ActiveOrdersRepository {
    public final OrderService orderService;

    public ActiveOrdersRepository(OrderService orderService) {
        // A null service throws here at construction rather than on first load.
        Intrinsics.checkNotNullParameter(orderService, "orderService");
        this.orderService = orderService;
    }

    /**
     * subscribeOn moves the request onto the io pool, and observeOn hands the result to
     * subscribers on the main thread, so subscribers must not block there.
     */
    public final io.reactivex.Single<PageCollectionEntity<OrderEntity>> loadActiveOrders() {
        io.reactivex.Single<PageCollectionEntity<OrderEntity>> activeOrders = this.orderService.getActiveOrders()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(activeOrders, "orderService.getActiveOr…dSchedulers.mainThread())");
        return activeOrders;
    }
}
