package payment.methods;

import java.util.List;

public final class MethodsListConsumer<T> implements M0.b.E.g<List<? extends PaymentMethodsLoader.PaymentMethodModel>> {
    public final PaymentMethodsLoader loader;

    public MethodsListConsumer(PaymentMethodsLoader paymentMethodsLoader) {
        this.loader = paymentMethodsLoader;
    }

    @Override // M0.b.E.g
    public void accept(List<? extends PaymentMethodsLoader.PaymentMethodModel> list) {
        this.loader.activity.runOnUiThread(new FragmentDismisser(this));
    }
}
