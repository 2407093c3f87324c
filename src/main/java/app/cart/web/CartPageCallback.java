/*
 * Handles a paged address response for EldeNixPresenter. A non-empty page supplies its first entry
 * as the current address and then runs onDone. An empty page or an error shows retry on the
 * presenter's view, if one is attached, and does not run onDone.
 */
package app.cart.web;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.PageCollectionEntity;
import com.main.gopuff.presentation.cart.EldeNixPresenter;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CartPageCallback extends BasePresenter.SingleViewObserver<PageCollectionEntity> {
    public final EldeNixPresenter presenter;
    public final Function0<Unit> onDone;

    public CartPageCallback(EldeNixPresenter eldeNixPresenter, Function0<Unit> function0, BaseView baseView) {
        // Binds this observer to the presenter as its enclosing BasePresenter instance.
        eldeNixPresenter.super(baseView);
        this.presenter = eldeNixPresenter;
        this.onDone = function0;
    }

    @Override // app.mvp.base.BasePresenter.SingleViewObserver
    public void onSuccess(PageCollectionEntity pageCollectionEntity) {
        WebCartView webCartView;
        PageCollectionEntity pageCollectionEntity2 = pageCollectionEntity;
        Intrinsics.checkNotNullParameter(pageCollectionEntity2, "page");
        // An empty page is treated like a failure, since there is no address to take from it.
        if (pageCollectionEntity2.data.isEmpty()) {
            webCartView = this.presenter.getView();
            if (webCartView != null) {
                webCartView.showRetry();
            }
        } else {
            // Only index 0 is used, and further entries are ignored. The cast assumes the page
            // data holds AddressEntity objects.
            AddressEntity entity = (AddressEntity) pageCollectionEntity2.data.get(0);
            this.presenter.addressManager.updateAddress(entity);
            this.onDone.invoke();
        }
    }

    @Override // app.mvp.base.BasePresenter.SingleViewObserver
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        WebCartView webCartView = this.presenter.getView();
        if (webCartView != null) {
            webCartView.showRetry();
        }
    }
}
