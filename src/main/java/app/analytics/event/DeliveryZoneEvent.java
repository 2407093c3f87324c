/*
 * Immutable record of a delivery-zone result for an address, with the time it happened and a
 * duration, all fixed in the constructor.
 */
package app.analytics.event;

import com.main.gopuff.data.entity.delivery_zone.DeliveryZoneEntity;

public final class DeliveryZoneEvent {
    public final long timestamp;
    public final String address;
    public final DeliveryZoneEntity deliveryZone;
    public final long duration;

    public DeliveryZoneEvent(long timestamp, String address, DeliveryZoneEntity deliveryZone, long duration) {
        this.timestamp = timestamp;
        this.address = address;
        this.deliveryZone = deliveryZone;
        this.duration = duration;
    }
}
