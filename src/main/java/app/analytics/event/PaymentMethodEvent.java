/*
 * Immutable event holding an id and a payment method name, both fixed at construction.
 */
package app.analytics.event;

public final class PaymentMethodEvent {
    public final long id;

    public final String paymentMethod;

    public PaymentMethodEvent(long id, String paymentMethod) {
        this.id = id;
        this.paymentMethod = paymentMethod;
    }
}
