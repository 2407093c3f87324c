package payment.methods;

import java.util.ArrayList;

public final class GooglePayFilter<T> implements M0.b.E.g<PaymentMethodsLoader.PaymentMethodModel> {
    public final ArrayList methods;
    public final M0.b.p emitter;

    public GooglePayFilter(ArrayList methods, M0.b.p emitter) {
        this.methods = methods;
        this.emitter = emitter;
    }

    @Override // M0.b.E.g
    public void accept(PaymentMethodsLoader.PaymentMethodModel paymentMethodModel) {
        if (o.y.c.i.a(paymentMethodModel.method, "google_pay")) {
            this.methods.add(paymentMethodModel);
        }
        this.emitter.onNext(this.methods);
    }
}
