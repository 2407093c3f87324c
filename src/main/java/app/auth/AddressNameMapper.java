package app.auth;

import com.main.gopuff.data.entity.AddressEntity;

import o.y.c.i;

/**
 * Maps each AddressEntity to the result of updateAddress(...).m(). Any other item type fails the
 * cast.
 */
public final class AddressNameMapper<T, R> implements M0.b.E.o_2 {
    public final StartupPresenter presenter;

    @Override
    public final Object apply(Object item) {
        AddressEntity it = (AddressEntity)item;

        i.e(it, "it");
        return presenter.addressesRepository.updateAddress(it).m();
    }

    public AddressNameMapper(StartupPresenter presenter) {
        this.presenter = presenter;
    }
}
