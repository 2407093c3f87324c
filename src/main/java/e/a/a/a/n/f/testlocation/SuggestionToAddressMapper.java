/*
 * Rx function that reduces the place suggestions for one test location to the first suggestion,
 * emitting it as a single-item Observable, or failing with an error that names the location.
 */
package e.a.a.a.n.f.testlocation;

import kotlin.jvm.internal.Intrinsics;
import app.logging.PlaceSuggestionEntity;

import java.util.List;
import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SuggestionToAddressMapper<T, R> implements Function {
    public final TestLocationPresenter presenter;
    /**
     * The location being searched; only its name is read, for the error message.
     */
    public final TestLocation location;

    public SuggestionToAddressMapper(TestLocationPresenter testLocationPresenter, TestLocation testLocation) {
        this.presenter = testLocationPresenter;
        this.location = testLocation;
    }

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "suggestions");
        PlaceSuggestionEntity placeSuggestionEntity = (PlaceSuggestionEntity) CollectionsKt.firstOrNull(list);
        Observable observable;
        if (placeSuggestionEntity != null) {
            observable = Observable.just(placeSuggestionEntity);
            if (observable != null) {
                return observable;
            }
        }
        // Reached for an empty list; for the BRC Test location the error reads "No addresses found
        // for BRC Test".
        observable = Observable.error(new IllegalStateException("No addresses found for " + this.location.name));
        return observable;
    }
}
