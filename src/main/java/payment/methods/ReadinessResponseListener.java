package payment.methods;

import payment.methods.listeners.ResponseListener;

public final class ReadinessResponseListener<T> implements ResponseListener {
    public final M0.b.p emitter;

    public ReadinessResponseListener(M0.b.p emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(Object response) {
        Boolean isReady = (Boolean) response;
        this.emitter.onNext(isReady);
    }
}
