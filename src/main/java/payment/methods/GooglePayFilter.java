/*
 * Final success step for the payment method list. It adds the arriving model to the shared list
 * only when it is the Google Pay entry, then emits the list.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class GooglePayFilter<T> implements io.reactivex.functions.Consumer<PaymentMethodsLoader.PaymentMethodModel> {
    public final ArrayList methods;
    public final io.reactivex.ObservableEmitter emitter;

    public GooglePayFilter(ArrayList methods, io.reactivex.ObservableEmitter emitter) {
        this.methods = methods;
        this.emitter = emitter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(PaymentMethodsLoader.PaymentMethodModel paymentMethodModel) {
        // The not-ready path produces an "UNDEFINED" model, which fails this check, so the list
        // goes out without Google Pay.
        if (Intrinsics.areEqual(paymentMethodModel.method, "google_pay")) {
            this.methods.add(paymentMethodModel);
        }
        this.emitter.onNext(this.methods);
    }
}
