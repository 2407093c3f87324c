/*
 * Maps the card-setup answer from the second Google Pay readiness check to a google_pay model that
 * carries that answer. A single shared INSTANCE serves all uses, since the mapper keeps no state.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
public final class GooglePayModelMapper<T, R> implements io.reactivex.functions.Function<Boolean, PaymentMethodsLoader.PaymentMethodModel> {
    public static final GooglePayModelMapper INSTANCE = new GooglePayModelMapper<>();

    @Override // io.reactivex.functions.Function
    public PaymentMethodsLoader.PaymentMethodModel apply(Boolean bool) {
        Boolean hasCardSetup = bool;
        Intrinsics.checkNotNullParameter(hasCardSetup, "hasCardSetup");
        return new PaymentMethodsLoader.PaymentMethodModel("google_pay", hasCardSetup);
    }
}
