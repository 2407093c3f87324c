/*
 * Handles the single result of an active-orders page load and keeps one dynamic launcher shortcut
 * in step with it. The first order of a non-empty page is stored on the presenter. The shortcut
 * with id order_id is then added while the presenter holds an order and removed when it holds
 * none. The subscription is registered with the presenter, and errors are only printed.
 */
package app.orderstatus;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.Build;

import app.shortcuts.ShortcutController;

import com.main.gopuff.R;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.data.entity.order.OrderEntity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ShortcutObserver implements SingleObserver {

    public final OrderStatusPresenter presenter;

    public ShortcutObserver(OrderStatusPresenter presenter) {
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
        if (pageCollectionEntity.totalCount > 0) {
            // An empty page keeps any earlier order, so in that case the shortcut is still added
            // rather than removed.
            this.presenter.order = (OrderEntity) pageCollectionEntity.data.get(0);
        }
        // Dynamic shortcuts need API 25; add the order-status shortcut while an order exists, remove it otherwise.
        if (Build.VERSION.SDK_INT >= 25 && this.presenter.order != null) {
            ShortcutController controller = this.presenter.shortcutManager;
            // Throws NullPointerException if the presenter has no shortcut controller.
            Objects.requireNonNull(controller);
            // The id order_id must match the id removed below, and rank 3 sets the shortcut's
            // place among the dynamic shortcuts. Its intent starts TabsActivity with an action
            // taken from a string resource and a deep link built for order_status.
            ShortcutInfo shortcut = (new ShortcutInfo.Builder(controller.context, "order_id")).setIcon(Icon.createWithResource(controller.context, R.mipmap.ic_shortcut_check_order)).setDisabledMessage(controller.context.getString(R.string.message_shortcut_disabled)).setLongLabel(controller.context.getString(R.string.label_order_status)).setShortLabel(controller.context.getString(R.string.label_order_status)).setRank(3).setIntent(new Intent(controller.context.getString(R.string.action_order_status), controller.buildDeepLink("order_status"), controller.context, TabsActivity.class)).build();
            Intrinsics.checkExpressionValueIsNotNull(shortcut, "ShortcutInfo.Builder(con…\n                .build()");
            controller.getShortcutManager().addDynamicShortcuts(CollectionsKt.listOf(shortcut));
        } else if (Build.VERSION.SDK_INT >= 25) {
            this.presenter.shortcutManager.getShortcutManager().removeDynamicShortcuts(CollectionsKt.listOf("order_id"));
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        e.printStackTrace();
    }
}
