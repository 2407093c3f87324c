package payment.methods;

public final class GooglePayReadinessSource<T> implements M0.b.q<Boolean> {
    public final PaymentFragment fragment;
    public final boolean checkCardSetup;

    public GooglePayReadinessSource(PaymentFragment paymentFragment, boolean checkCardSetup) {
        this.fragment = paymentFragment;
        this.checkCardSetup = checkCardSetup;
    }

    @Override // M0.b.q
    public final void a(M0.b.p<Boolean> emitter) {
        o.y.c.i.e(emitter, "emitter");
        PaymentFragment paymentFragment = this.fragment;
        boolean checkCardSetup = this.checkCardSetup;
        ReadinessResponseListener listener = new ReadinessResponseListener<>(emitter);
        o.y.c.i.e(paymentFragment, "fragment");
        o.y.c.i.e(listener, "listener");
        // Reports "not ready" when the optional payment library class is missing.
        try {
            Class.forName(e.h.b.d.s.c.class.getName());
        } catch (ClassNotFoundException | NoClassDefFoundError error) {
            listener.onResponse(Boolean.FALSE);
            return;
        }
        // Reached only when the class exists. Configuration is fetched before waiting, and
        // checkCardSetup is passed through unchanged.
        GooglePayReadinessCheck readinessCheck = new GooglePayReadinessCheck(paymentFragment, listener, checkCardSetup);
        paymentFragment.fetchConfiguration();
        paymentFragment.waitForConfiguration(new FragmentCallback(paymentFragment, readinessCheck));
    }
}
