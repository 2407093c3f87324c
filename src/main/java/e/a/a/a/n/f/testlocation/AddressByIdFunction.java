/*
 * Rx function that turns a place suggestion into the repository lookup for that place's address,
 * keyed by its placeId, through the repository held by the presenter.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import app.logging.PlaceSuggestionEntity;

import io.reactivex.functions.Function;

public final class AddressByIdFunction<T, R> implements Function {
    public final TestLocationPresenter presenter;

    public AddressByIdFunction(TestLocationPresenter testLocationPresenter) {
        this.presenter = testLocationPresenter;
    }

    @Override
    public Object apply(Object obj) {
        PlaceSuggestionEntity placeSuggestionEntity = (PlaceSuggestionEntity) obj;
        // A null suggestion fails here, before the repository is reached.
        Intrinsics.checkNotNullParameter(placeSuggestionEntity, "suggestion");
        return this.presenter.addressesRepository.getPlaceAddress(placeSuggestionEntity.placeId);
    }
}
