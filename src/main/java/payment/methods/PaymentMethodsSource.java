/*
 * Observable source at the start of the payment method chain. On each subscribe it creates a
 * BraintreeFragment from the loader's activity and token and registers a ConfigurationCallback.
 * That callback emits the method list once the configuration has been fetched.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;

public final class PaymentMethodsSource<T> implements io.reactivex.ObservableOnSubscribe<List<? extends PaymentMethodsLoader.PaymentMethodModel>> {
    public final PaymentMethodsLoader loader;

    public PaymentMethodsSource(PaymentMethodsLoader paymentMethodsLoader) {
        this.loader = paymentMethodsLoader;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter<List<? extends PaymentMethodsLoader.PaymentMethodModel>> emitter) throws InvalidArgumentException {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        PaymentMethodsLoader paymentMethodsLoader = this.loader;
        // If the library rejects the token, it throws InvalidArgumentException, which leaves
        // subscribe and reaches the observable's subscriber as an error.
        BraintreeFragment fragment = BraintreeFragment.newInstance(paymentMethodsLoader.activity, paymentMethodsLoader.token);
        ConfigurationCallback callback = new ConfigurationCallback(fragment, this, emitter);
        fragment.addListener(callback);
    }
}
