/*
 * Wraps DropInRequest.disableGooglePayment as a no-argument function bound to one request.
 * Invoking it turns off Google Pay on that request and returns what disableGooglePayment returns.
 */
package app.cart.payments;

import com.braintreepayments.api.dropin.DropInRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisableGooglePaymentAction extends FunctionReferenceImpl implements Function0 {
    public DisableGooglePaymentAction(DropInRequest dropInRequest) {
        super(0, dropInRequest, DropInRequest.class, "disableGooglePayment", "disableGooglePayment()Lcom/braintreepayments/api/dropin/DropInRequest;", 0);
    }

    @Override
    public final DropInRequest invoke() {
        return ((DropInRequest) this.receiver).disableGooglePayment();
    }
}
