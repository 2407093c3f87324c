/*
 * Wraps DropInRequest.disableCard as a no-argument function bound to one request. Invoking it
 * turns off card payment on that request and returns what disableCard returns.
 */
package app.cart.payments;

import com.braintreepayments.api.dropin.DropInRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisableCardAction extends FunctionReferenceImpl implements Function0 {
    public DisableCardAction(DropInRequest dropInRequest) {
        super(0, dropInRequest, DropInRequest.class, "disableCard", "disableCard()Lcom/braintreepayments/api/dropin/DropInRequest;", 0);
    }

    @Override
    public final DropInRequest invoke() {
        return ((DropInRequest) this.receiver).disableCard();
    }
}
