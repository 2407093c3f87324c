/*
 * Receives the combined payment-method lists and passes each one to the presenter's current view,
 * wrapped as PaymentSystems. Any stream error becomes a token error on the view. If the view is
 * gone, both paths do nothing beyond logging the error.
 */
package app.cart.payments;

import app.mvp.base.BasePresenter;
import app.mvp.BaseView;

import com.main.gopuff.presentation.cart.payments.PaymentSystems;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentSystemsObserver extends BasePresenter.ViewObserver {
    public final PaymentPresenter presenter;

    public PaymentSystemsObserver(PaymentPresenter paymentPresenter, BaseView baseView) {
        paymentPresenter.super(baseView);
        this.presenter = paymentPresenter;
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
        // The stack trace is printed before the view check, so an error is logged even when no
        // view remains to show it.
        th.printStackTrace();
        PaymentView paymentView = (PaymentView) this.presenter.getView();
        if (paymentView != null) {
            paymentView.showTokenError();
        }
    }

    @Override
    public void onNext(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "paymentSystems");
        PaymentView paymentView = (PaymentView) this.presenter.getView();
        if (paymentView != null) {
            // Every emission replaces what the view shows; a combined list arrives again whenever
            // either source emits.
            paymentView.showPaymentSystems(new PaymentSystems(list));
        }
    }
}
