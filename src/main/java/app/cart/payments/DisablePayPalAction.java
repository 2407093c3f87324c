/*
 * Wraps DropInRequest.disablePayPal as a no-argument function bound to one request. Invoking it
 * turns off PayPal on that request and returns what disablePayPal returns.
 */
package app.cart.payments;

import com.braintreepayments.api.dropin.DropInRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisablePayPalAction extends FunctionReferenceImpl implements Function0 {
    public DisablePayPalAction(DropInRequest dropInRequest) {
        super(0, dropInRequest, DropInRequest.class, "disablePayPal", "disablePayPal()Lcom/braintreepayments/api/dropin/DropInRequest;", 0);
    }

    @Override
    public final DropInRequest invoke() {
        return ((DropInRequest) this.receiver).disablePayPal();
    }
}
