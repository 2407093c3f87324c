/*
 * After an address is saved, stores it in the address preferences and highlights again the test
 * location that matches the current address read back from those preferences.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.AddressEntity;

import io.reactivex.functions.Consumer;

public final class SaveAddressConsumer<T> implements Consumer {
    public final TestLocationPresenter presenter;

    public SaveAddressConsumer(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public void accept(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        TestLocationPresenter testLocationPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(addressEntity, "address");
        testLocationPresenter.addressManager.updateAddress(addressEntity);
        // The highlight uses getCurrentAddress rather than the saved entity, so nothing changes
        // when no test location matches that address's zone.
        testLocationPresenter.highlightSelectedLocation(testLocationPresenter.addressManager.getCurrentAddress());
    }
}
