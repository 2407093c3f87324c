/*
 * View that opens the order status page from a Bundle of extras.
 */
package app.orderstatus;

import android.os.Bundle;

import app.mvp.BaseView;

public interface OrderStatusView extends BaseView {
    void openOrderStatus(Bundle bundle);
}
