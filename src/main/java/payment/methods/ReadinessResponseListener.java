package payment.methods;

import payment.methods.listeners.ResponseListener;

public final class ReadinessResponseListener<T> implements ResponseListener {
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
