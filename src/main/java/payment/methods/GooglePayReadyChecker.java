/*
 * Second step of the Google Pay check, used by the flatMap in ConfigurationCallback. Given whether
 * Google Pay is usable, it returns an observable of one payment model. A usable result leads to
 * another readiness query that requires card setup; an unusable one short-circuits to a
 * placeholder model.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import com.braintreepayments.api.BraintreeFragment;

public final class GooglePayReadyChecker<T, R> implements io.reactivex.functions.Function {
    public final PaymentMethodsLoader loader;
    public final BraintreeFragment fragment;

    public GooglePayReadyChecker(PaymentMethodsLoader paymentMethodsLoader, BraintreeFragment paymentFragment) {
        this.loader = paymentMethodsLoader;
        this.fragment = paymentFragment;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        io.reactivex.Observable result;
        Boolean isGooglePayReady = (Boolean) value;
        Intrinsics.checkNotNullParameter(isGooglePayReady, "isGooglePayReady");
        if (isGooglePayReady.booleanValue()) {
            PaymentMethodsLoader paymentMethodsLoader = this.loader;
            BraintreeFragment paymentFragment = this.fragment;
            Objects.requireNonNull(paymentMethodsLoader);
            // Passing true asks whether a payment method already exists, and the mapper stores
            // that answer as hasCardSetup.
            io.reactivex.Observable cardSetup = io.reactivex.Observable.create(new GooglePayReadinessSource<>(paymentFragment, true));
            Intrinsics.checkNotNullExpressionValue(cardSetup, "Observable.create { emit…sGooglePayReady) })\n    }");
            result = cardSetup.map(GooglePayModelMapper.INSTANCE);
        } else {
            // GooglePayFilter drops this "UNDEFINED" model, so the list is emitted without Google
            // Pay.
            result = io.reactivex.Observable.just(new PaymentMethodsLoader.PaymentMethodModel("UNDEFINED", null, 2));
        }
        return result;
    }
}
