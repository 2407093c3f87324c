/*
 * Stores the currently selected delivery address in the preference manager under
 * "current_address". When a different address replaces a stored one, it sends a local broadcast.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import app.storage.prefs.PrefManager;

import com.main.gopuff.data.entity.AddressEntity;

public final class AddressPreferences {
    public final androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager;
    public final PrefManager prefs;

    public AddressPreferences(PrefManager prefManager, androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager) {
        Intrinsics.checkNotNullParameter(prefManager, "prefManager");
        Intrinsics.checkNotNullParameter(broadcastManager, "broadcastManager");
        this.prefs = prefManager;
        this.broadcastManager = broadcastManager;
    }

    /**
     * The result can be null, and updateAddress treats null as no previous address.
     */
    public final AddressEntity getCurrentAddress() {
        return (AddressEntity) this.prefs.get("current_address", AddressEntity.class);
    }

    /**
     * Saves the address and reports whether its delivery zone differs from the stored one.
     * Example: stored zone 3 and new zone 5 return true, while nothing stored returns false.
     */
    public final boolean updateAddress(AddressEntity addressEntity) {
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        AddressEntity currentAddress = getCurrentAddress();
        boolean addressChanged = false;
        boolean zoneChanged = currentAddress != null && currentAddress.getDeliveryZoneId() != addressEntity.getDeliveryZoneId();
        AddressEntity currentAddress2 = getCurrentAddress();
        // The broadcast is keyed on address id, not zone. A new id in the same zone still sends
        // "action.delivery_zone.changed", while a zone change under the same id does not.
        if (!(currentAddress2 == null || currentAddress2.id == addressEntity.id)) {
            addressChanged = true;
        }
        // Both comparisons above read the old address before this put overwrites it.
        this.prefs.put("current_address", addressEntity);
        if (addressChanged) {
            this.broadcastManager.sendBroadcast(new Intent("action.delivery_zone.changed"));
        }
        return zoneChanged;
    }
}
