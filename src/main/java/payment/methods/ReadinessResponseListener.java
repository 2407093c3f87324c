/*
 * Adapts a Braintree response callback to an emitter: each response is cast to Boolean and emitted
 * as a readiness value.
 */
package payment.methods;

import com.braintreepayments.api.interfaces.BraintreeResponseListener;

public final class ReadinessResponseListener<T> implements BraintreeResponseListener {
    public final io.reactivex.ObservableEmitter emitter;

    public ReadinessResponseListener(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Object response) {
        Boolean isReady = (Boolean) response;
        this.emitter.onNext(isReady);
    }
}
