/*
 * Maps each incoming AddressEntity to an observable that saves it through the presenter's
 * addressesRepository, turning the save result into an Observable with toObservable.
 */
package app.auth;

import com.main.gopuff.data.entity.AddressEntity;

import kotlin.jvm.internal.Intrinsics;

public final class AddressNameMapper implements io.reactivex.functions.Function<Object, io.reactivex.ObservableSource<AddressEntity>> {
    public final StartupPresenter presenter;

    @Override
    public final io.reactivex.ObservableSource<AddressEntity> apply(Object item) {
        // The cast throws ClassCastException if an item is not an AddressEntity.
        AddressEntity it = (AddressEntity)item;

        Intrinsics.checkNotNullParameter(it, "it");
        return presenter.addressesRepository.saveAddress(it).toObservable();
    }

    public AddressNameMapper(StartupPresenter presenter) {
        this.presenter = presenter;
    }
}
