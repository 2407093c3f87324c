/*
 * Builds the list of payment methods once the payment fragment's configuration arrives. Venmo and
 * PayPal are added directly from configuration flags. A two-step Google Pay readiness check then
 * decides whether a google_pay entry joins the list before the list goes to the emitter. The
 * success and error consumers share the same list instance.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Objects;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.models.Configuration;

public final class ConfigurationCallback implements ConfigurationListener {
    public final BraintreeFragment fragment;
    public final PaymentMethodsSource source;
    public final io.reactivex.ObservableEmitter emitter;

    public ConfigurationCallback(BraintreeFragment paymentFragment, PaymentMethodsSource paymentMethodsSource, io.reactivex.ObservableEmitter emitter) {
        this.fragment = paymentFragment;
        this.source = paymentMethodsSource;
        this.emitter = emitter;
    }

    @Override
    public final void onConfigurationFetched(Configuration configuration) {
        PaymentMethodsLoader paymentMethodsLoader = this.source.loader;
        BraintreeFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(fragment, "this");
        Intrinsics.checkNotNullExpressionValue(configuration, "configuration");
        io.reactivex.ObservableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        Objects.requireNonNull(paymentMethodsLoader);
        ArrayList methods = new ArrayList();
        // Venmo availability is checked against the loader's activity as well as the
        // configuration.
        if (configuration.getPayWithVenmo().isEnabled(paymentMethodsLoader.activity)) {
            methods.add(new PaymentMethodsLoader.PaymentMethodModel("venmo", null, 2));
        }
        if (configuration.isPayPalEnabled()) {
            methods.add(new PaymentMethodsLoader.PaymentMethodModel("paypal", null, 2));
        }
        // This first check passes false, so it asks only whether Google Pay is usable, not whether
        // a card is already set up.
        io.reactivex.Observable readiness = io.reactivex.Observable.create(new GooglePayReadinessSource<>(fragment, false));
        Intrinsics.checkNotNullExpressionValue(readiness, "Observable.create { emit…sGooglePayReady) })\n    }");
        // Whatever model arrives, the list is emitted; on error it is emitted without Google Pay.
        readiness.flatMap(new GooglePayReadyChecker(paymentMethodsLoader, fragment)).subscribe(new GooglePayFilter(methods, emitter), new ErrorFallbackConsumer<>(emitter, methods));
    }
}
