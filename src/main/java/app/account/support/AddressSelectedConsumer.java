/*
 * RxJava consumer that saves each emitted address as the current address through the MixUserSync's
 * AddressPreferences. It drops the zone-change flag that updateAddress returns.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.AddressEntity;

public final class AddressSelectedConsumer<T> implements io.reactivex.functions.Consumer<AddressEntity> {
    public final MixUserSync addressHandler;

    public AddressSelectedConsumer(MixUserSync mixUserSync) {
        this.addressHandler = mixUserSync;
    }

    public final void accept(AddressEntity addressEntity) {
        AddressPreferences addressManager = this.addressHandler.addressManager;
        // A null emission throws here, before anything is stored.
        Intrinsics.checkNotNullExpressionValue(addressEntity, "it");
        addressManager.updateAddress(addressEntity);
    }
}
