/*
 * Subscriber for the final payment method list. It ignores the list contents and only posts a
 * FragmentDismisser to the activity's UI thread, where that task commits the fragment removals.
 */
package payment.methods;

import java.util.List;

public final class MethodsListConsumer<T> implements io.reactivex.functions.Consumer<List<? extends PaymentMethodsLoader.PaymentMethodModel>> {
    public final PaymentMethodsLoader loader;

    public MethodsListConsumer(PaymentMethodsLoader paymentMethodsLoader) {
        this.loader = paymentMethodsLoader;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(List<? extends PaymentMethodsLoader.PaymentMethodModel> list) {
        this.loader.activity.runOnUiThread(new FragmentDismisser(this));
    }
}
