package payment.methods;

import java.util.List;

import payment.methods.exceptions.PaymentSetupException;

public final class PaymentMethodsSource<T> implements M0.b.q<List<? extends PaymentMethodsLoader.PaymentMethodModel>> {
    public final PaymentMethodsLoader loader;

    public PaymentMethodsSource(PaymentMethodsLoader paymentMethodsLoader) {
        this.loader = paymentMethodsLoader;
    }

    @Override // M0.b.q
    public final void a(M0.b.p<List<? extends PaymentMethodsLoader.PaymentMethodModel>> emitter) throws PaymentSetupException {
        o.y.c.i.e(emitter, "emitter");
        PaymentMethodsLoader paymentMethodsLoader = this.loader;
        PaymentFragment fragment = PaymentFragment.newInstance(paymentMethodsLoader.activity, paymentMethodsLoader.token);
        ConfigurationCallback callback = new ConfigurationCallback(fragment, this, emitter);
        fragment.fetchConfiguration();
        fragment.waitForConfiguration(new FragmentCallback(fragment, callback));
    }
}
