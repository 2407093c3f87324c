/*
 * Immutable holder pairing a timestamp with an address and its error text, all fixed at
 * construction.
 */
package app.analytics.event;

public final class AddressErrorEvent {
    public final long timestamp;
    public final String address;
    public final String error;

    public AddressErrorEvent(long timestamp, String address, String error) {
        this.timestamp = timestamp;
        this.address = address;
        this.error = error;
    }
}
