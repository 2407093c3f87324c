/*
 * Maps geocoder results to an AddressEntity by converting only the first Address with the
 * repository's AddressMapper.
 */
package app.account.flow;

import android.location.Address;

import com.main.gopuff.data.entity.AddressEntity;

import java.util.List;

import io.reactivex.functions.Function;

public final class GoogleAddressMapper implements Function<List<Address>, AddressEntity> {

    public final AddressRepository repository;

    public GoogleAddressMapper(AddressRepository repository) {
        this.repository = repository;
    }

    @Override
    public AddressEntity apply(List<Address> googleMapsApiResult) {
        // An empty list makes get(0) throw, and RxJava's map turns that into an onError.
        return repository.addressParser.toAddressEntity(googleMapsApiResult.get(0));
    }

}
