/*
 * Handles the single result of an orders page load for an OrderStatusPresenter. It stores the
 * first order of a non-empty page on the presenter. If the presenter then holds an order and has a
 * view attached, it asks that view to open the order's status page with a title, the order's web
 * link and the tab bar hidden. The subscription is registered with the presenter, and errors are
 * only printed.
 */
package app.orderstatus;

import android.os.Bundle;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.order.OrderEntity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusObserver implements SingleObserver {

    public final OrderStatusPresenter presenter;

    public OrderStatusObserver(OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Intrinsics.checkParameterIsNotNull(d, "d");
        this.presenter.addDisposable(d);
    }

    @Override
    public void onSuccess(Object object) {
        PageCollectionEntity pageCollectionEntity = (PageCollectionEntity) object;
        Intrinsics.checkParameterIsNotNull(pageCollectionEntity, "page");
        // On an empty page the order loaded earlier, if any, is kept and still opened.
        if (pageCollectionEntity.totalCount > 0) {
            this.presenter.order = (OrderEntity) pageCollectionEntity.data.get(0);
        }
        OrderEntity orderEntity = this.presenter.order;
        if (orderEntity != null) {
            OrderStatusView view = this.presenter.getView();
            if (view != null) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_action_bar_title", view.getViewContext().getString(R.string.title_order_status));
                String string = orderEntity.orderInfoWebViewLink;
                bundle.putString("page_url_extra", string);
                bundle.putBoolean("EXTRA_SHOULD_SHOW_TAB_BAR", false);
                view.openOrderStatus(bundle);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        e.printStackTrace();
    }
}
