package app.auth;

import com.main.gopuff.data.entity.AddressEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each AddressEntity to the result of updateAddress(...).m(). Any other item type fails the
 * cast.
 */
public final class AddressNameMapper<T, R> implements io.reactivex.functions.Function {
    public final StartupPresenter presenter;

    @Override
    public final Object apply(Object item) {
        AddressEntity it = (AddressEntity)item;

        Intrinsics.checkNotNullParameter(it, "it");
        return presenter.addressesRepository.updateAddress(it).m();
    }

    public AddressNameMapper(StartupPresenter presenter) {
        this.presenter = presenter;
    }
}
