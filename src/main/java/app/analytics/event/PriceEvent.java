/*
 * Immutable event holding an id and a price kept as text.
 */
package app.analytics.event;

public final class PriceEvent {
    public final long id;

    public final String price;

    public PriceEvent(long id, String price) {
        this.id = id;
        this.price = price;
    }
}
