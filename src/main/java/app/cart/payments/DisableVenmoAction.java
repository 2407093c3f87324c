/*
 * Wraps DropInRequest.disableVenmo as a no-argument function bound to one request. Invoking it
 * turns off Venmo on that request and returns what disableVenmo returns.
 */
package app.cart.payments;

import com.braintreepayments.api.dropin.DropInRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DisableVenmoAction extends FunctionReferenceImpl implements Function0 {
    public DisableVenmoAction(DropInRequest dropInRequest) {
        super(0, dropInRequest, DropInRequest.class, "disableVenmo", "disableVenmo()Lcom/braintreepayments/api/dropin/DropInRequest;", 0);
    }

    @Override
    public final DropInRequest invoke() {
        return ((DropInRequest) this.receiver).disableVenmo();
    }
}
