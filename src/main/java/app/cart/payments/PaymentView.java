/*
 * The payment screen contract the presenter and its callbacks drive: launching the drop-in,
 * reporting results and showing the available payment systems.
 */
package app.cart.payments;

import androidx.appcompat.app.AppCompatActivity;

import app.mvp.BaseView;

import com.braintreepayments.api.dropin.DropInRequest;
import com.main.gopuff.presentation.cart.payments.PaymentFailure;
import com.main.gopuff.presentation.cart.payments.PaymentSuccess;
import com.main.gopuff.presentation.cart.payments.PaymentSystems;

public interface PaymentView extends BaseView {
    AppCompatActivity getHostActivity();

    /**
     * The int is the index of the matching entry in the presenter's payment info list, as computed
     * under its lock when the request was built.
     */
    void launchDropIn(DropInRequest dropInRequest, int i);

    void showPaymentSuccess(PaymentSuccess paymentSuccess);

    void showPaymentFailure(PaymentFailure paymentFailure);

    void showPaymentSystems(PaymentSystems paymentSystems);

    void showTokenError();
}
