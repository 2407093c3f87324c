package payment.methods;

import java.util.ArrayList;
import java.util.Objects;

import payment.methods.listeners.ConfigurationListener;
import payment.methods.models.Configuration;

public final class ConfigurationCallback implements ConfigurationListener {
    public final PaymentFragment fragment;
    public final PaymentMethodsSource source;
    public final M0.b.p emitter;

    public ConfigurationCallback(PaymentFragment paymentFragment, PaymentMethodsSource paymentMethodsSource, M0.b.p emitter) {
        this.fragment = paymentFragment;
        this.source = paymentMethodsSource;
        this.emitter = emitter;
    }

    @Override
    public final void onConfiguration(Configuration configuration) {
        PaymentMethodsLoader paymentMethodsLoader = this.source.loader;
        PaymentFragment fragment = this.fragment;
        o.y.c.i.d(fragment, "this");
        o.y.c.i.d(configuration, "configuration");
        M0.b.p emitter = this.emitter;
        o.y.c.i.d(emitter, "emitter");
        Objects.requireNonNull(paymentMethodsLoader);
        ArrayList methods = new ArrayList();
        if (configuration.venmo.isAvailable(paymentMethodsLoader.activity)) {
            methods.add(new PaymentMethodsLoader.PaymentMethodModel("venmo", null, 2));
        }
        if (configuration.payPalEnabled) {
            methods.add(new PaymentMethodsLoader.PaymentMethodModel("paypal", null, 2));
        }
        M0.b.n readiness = M0.b.n.create(new GooglePayReadinessSource<>(fragment, false));
        o.y.c.i.d(readiness, "Observable.create { emit…sGooglePayReady) })\n    }");
        // The first readiness check does not check card setup. On error the list gathered so far
        // is still emitted, so the other methods are kept.
        readiness.flatMap(new GooglePayReadyChecker(paymentMethodsLoader, fragment)).subscribe(new GooglePayFilter(methods, emitter), new ErrorFallbackConsumer<>(emitter, methods));
    }
}
