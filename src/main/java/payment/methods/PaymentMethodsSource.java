package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import payment.methods.exceptions.PaymentSetupException;

public final class PaymentMethodsSource<T> implements io.reactivex.ObservableOnSubscribe<List<? extends PaymentMethodsLoader.PaymentMethodModel>> {
    public final PaymentMethodsLoader loader;

    public PaymentMethodsSource(PaymentMethodsLoader paymentMethodsLoader) {
        this.loader = paymentMethodsLoader;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void a(io.reactivex.ObservableEmitter<List<? extends PaymentMethodsLoader.PaymentMethodModel>> emitter) throws PaymentSetupException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PaymentMethodsLoader paymentMethodsLoader = this.loader;
        PaymentFragment fragment = PaymentFragment.newInstance(paymentMethodsLoader.activity, paymentMethodsLoader.token);
        ConfigurationCallback callback = new ConfigurationCallback(fragment, this, emitter);
        fragment.fetchConfiguration();
        fragment.waitForConfiguration(new FragmentCallback(fragment, callback));
    }
}
