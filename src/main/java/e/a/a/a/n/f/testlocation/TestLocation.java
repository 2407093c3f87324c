/*
 * Value type for one test location: a delivery zone id, a display name and an address string, with
 * equals, hashCode and toString computed from all three fields.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
public final class TestLocation {
    public final int deliveryZoneId;
    public final String name;
    public final String address;

    public TestLocation(int deliveryZoneId, String name, String address) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.deliveryZoneId = deliveryZoneId;
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TestLocation) {
                TestLocation testLocation = (TestLocation) other;
                // Two locations are equal only when the zone id, the name and the address all
                // match; TestLocationAdapter and highlightSelectedLocation instead compare by
                // deliveryZoneId alone.
                if ((this.deliveryZoneId == testLocation.deliveryZoneId) && Intrinsics.areEqual(this.name, testLocation.name) && Intrinsics.areEqual(this.address, testLocation.address)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash, (id*31 + name hash)*31 + address hash, which stays
        // consistent with equals because it uses the same three fields.
        int hashCode = ((this.deliveryZoneId * 31) + this.name.hashCode()) * 31;
        String str = this.address;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TestLocation(deliveryZoneId=");
        sb.append(this.deliveryZoneId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(')');
        return sb.toString();
    }
}
