package payment.methods;

/**
 * Wraps the card setup result in a "google_pay" model, the only method name GooglePayFilter adds.
 */
public final class GooglePayModelMapper<T, R> implements M0.b.E.o_2<Boolean, PaymentMethodsLoader.PaymentMethodModel> {
    public static final GooglePayModelMapper INSTANCE = new GooglePayModelMapper<>();

    @Override // M0.b.E.o_2
    public PaymentMethodsLoader.PaymentMethodModel apply(Boolean bool) {
        Boolean hasCardSetup = bool;
        o.y.c.i.e(hasCardSetup, "hasCardSetup");
        return new PaymentMethodsLoader.PaymentMethodModel("google_pay", hasCardSetup);
    }
}
