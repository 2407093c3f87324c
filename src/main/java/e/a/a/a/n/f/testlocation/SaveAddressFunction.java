/*
 * Rx function that saves an address through the presenter's repository and converts the result of
 * saveAddress to an Observable, so it can be chained with the other Observable steps.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.AddressEntity;

import io.reactivex.functions.Function;

public final class SaveAddressFunction<T, R> implements Function {
    public final TestLocationPresenter presenter;

    public SaveAddressFunction(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public Object apply(Object obj) {
        AddressEntity addressEntity = (AddressEntity) obj;
        Intrinsics.checkNotNullParameter(addressEntity, "address");
        return this.presenter.addressesRepository.saveAddress(addressEntity).toObservable();
    }
}
