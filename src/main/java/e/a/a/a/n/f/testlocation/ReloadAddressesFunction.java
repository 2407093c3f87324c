/*
 * Rx function that checks only that the incoming address is not null, then returns a fresh paged
 * load of all addresses from the presenter.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import com.main.gopuff.data.entity.AddressEntity;

import io.reactivex.functions.Function;

public final class ReloadAddressesFunction<T, R> implements Function {
    public final TestLocationPresenter presenter;

    public ReloadAddressesFunction(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((AddressEntity) obj, "it");
        return this.presenter.loadAddresses();
    }
}
