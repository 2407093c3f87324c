/*
 * Immutable event holding one numeric id, set in the constructor.
 */
package app.analytics.event;

public final class OrderIdEvent {
    public final long id;

    public OrderIdEvent(long id) {
        this.id = id;
    }
}
