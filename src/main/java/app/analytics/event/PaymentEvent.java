/*
 * Immutable event pairing an id with a payment system name and the related PaymentInfo object, all
 * set once in the constructor.
 */
package app.analytics.event;

import com.main.gopuff.data.entity.trial.PaymentInfo;

public final class PaymentEvent {
    public final long id;

    public final String paymentSystem;

    public final PaymentInfo paymentInfo;

    public PaymentEvent(long id, String paymentSystem, PaymentInfo paymentInfo) {
        this.id = id;
        this.paymentSystem = paymentSystem;
        this.paymentInfo = paymentInfo;
    }
}
