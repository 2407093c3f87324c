/*
 * Immutable event value pairing a numeric id with an address string.
 */
package app.analytics.event;

public final class AddressEvent {
    public final long id;

    public final String address;

    public AddressEvent(long id, String address) {
        this.id = id;
        this.address = address;
    }
}
