package payment.methods;

import java.util.Objects;

public final class GooglePayReadyChecker<T, R> implements M0.b.E.o_2 {
    public final PaymentMethodsLoader loader;
    public final PaymentFragment fragment;

    public GooglePayReadyChecker(PaymentMethodsLoader paymentMethodsLoader, PaymentFragment paymentFragment) {
        this.loader = paymentMethodsLoader;
        this.fragment = paymentFragment;
    }

    @Override // M0.b.E.o_2
    public Object apply(Object value) {
        M0.b.n result;
        Boolean isGooglePayReady = (Boolean) value;
        o.y.c.i.e(isGooglePayReady, "isGooglePayReady");
        // When ready, a second readiness check runs with card setup checking, and its result
        // becomes the model's flag. Otherwise an "UNDEFINED" model is emitted; GooglePayFilter
        // skips it, but it still makes the list emit.
        if (isGooglePayReady.booleanValue()) {
            PaymentMethodsLoader paymentMethodsLoader = this.loader;
            PaymentFragment paymentFragment = this.fragment;
            Objects.requireNonNull(paymentMethodsLoader);
            M0.b.n cardSetup = M0.b.n.create(new GooglePayReadinessSource<>(paymentFragment, true));
            o.y.c.i.d(cardSetup, "Observable.create { emit…sGooglePayReady) })\n    }");
            result = cardSetup.map(GooglePayModelMapper.INSTANCE);
        } else {
            result = M0.b.n.just(new PaymentMethodsLoader.PaymentMethodModel("UNDEFINED", null, 2));
        }
        return result;
    }
}
