/*
 * Turns one Google Pay readiness query into an observable of Boolean values. On subscribe it wraps
 * the emitter in a ReadinessResponseListener. If the payment client class is absent, it answers
 * false at once. Otherwise it asks the GooglePayment helper, whose reply reaches the emitter
 * through that listener.
 */
package payment.methods;

import kotlin.jvm.internal.Intrinsics;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.GooglePayment;
import com.braintreepayments.api.models.ReadyForGooglePaymentRequest;

public final class GooglePayReadinessSource<T> implements io.reactivex.ObservableOnSubscribe<Boolean> {
    public final BraintreeFragment fragment;
    /**
     * When true, the query also requires an existing payment method, which is how callers check
     * card setup.
     */
    public final boolean checkCardSetup;

    public GooglePayReadinessSource(BraintreeFragment paymentFragment, boolean checkCardSetup) {
        this.fragment = paymentFragment;
        this.checkCardSetup = checkCardSetup;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(io.reactivex.ObservableEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        BraintreeFragment paymentFragment = this.fragment;
        boolean checkCardSetup = this.checkCardSetup;
        ReadinessResponseListener listener = new ReadinessResponseListener<>(emitter);
        Intrinsics.checkNotNullParameter(paymentFragment, "fragment");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Reports "not ready" when the optional payment library class is missing.
        try {
            // Loading by class name means a missing class raises ClassNotFoundException or
            // NoClassDefFoundError here, where both are caught.
            Class.forName(com.google.android.gms.wallet.PaymentsClient.class.getName());
        } catch (ClassNotFoundException | NoClassDefFoundError error) {
            listener.onResponse(Boolean.FALSE);
            return;
        }
        GooglePayment.isReadyToPay(paymentFragment, new ReadyForGooglePaymentRequest().existingPaymentMethodRequired(checkCardSetup), listener);
    }
}
