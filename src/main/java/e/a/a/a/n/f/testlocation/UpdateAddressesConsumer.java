/*
 * Rx consumer that hands a received address list to handleGetAddressesResult, which hides progress
 * and replaces the presenter's stored addresses with that list.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class UpdateAddressesConsumer<T> implements Consumer {
    public final TestLocationPresenter presenter;

    public UpdateAddressesConsumer(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        TestLocationPresenter testLocationPresenter = this.presenter;
        // A null list fails here, reported under the name "addresses".
        Intrinsics.checkNotNullExpressionValue(list, "addresses");
        TestLocationPresenter.handleGetAddressesResult(testLocationPresenter, list);
    }
}
