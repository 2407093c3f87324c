/*
 * Callback for a single address request made on behalf of EldeNixPresenter. A delivered address is
 * written into the presenter's addressManager, and then the caller's onDone continuation runs; a
 * failure only asks the presenter's current view to show retry.
 */
package app.cart.web;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.cart.EldeNixPresenter;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CartAddressCallback extends BasePresenter.SingleViewObserver<AddressEntity> {
    public final EldeNixPresenter presenter;
    public final Function0<Unit> onDone;

    public CartAddressCallback(EldeNixPresenter eldeNixPresenter, Function0<Unit> function0, BaseView baseView) {
        // SingleViewObserver is an inner class of BasePresenter, so the presenter is passed as the
        // enclosing instance together with the view.
        eldeNixPresenter.super(baseView);
        this.presenter = eldeNixPresenter;
        this.onDone = function0;
    }

    public void onSuccess(AddressEntity addressEntity) {
        AddressEntity addressEntity2 = addressEntity;
        Intrinsics.checkNotNullParameter(addressEntity2, "address");
        // The address is stored before onDone is invoked, so the continuation already sees the
        // updated address.
        this.presenter.addressManager.updateAddress(addressEntity2);
        this.onDone.invoke();
    }

    /**
     * Shows retry on the view if one is attached, so onDone runs only on success.
     */
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        WebCartView webCartView = this.presenter.getView();
        if (webCartView != null) {
            webCartView.showRetry();
        }
    }
}
