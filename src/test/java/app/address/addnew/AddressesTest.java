package app.address.addnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Address;

import com.main.gopuff.data.entity.AddressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Locale;

import app.account.flow.GoogleAddressMapper;

/** D1, D2: the address list and the add-address screen's presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressesTest extends AddressFixture {
    @Test
    public void pagesAddressesSelectsOneAndRemovesTheCurrentOne() {
        bed.signIn("+15550400");
        for (int i = 0; i < 11; i++) create("10001");
        AddressView view = view(AddressView.class);
        presenter.paginatedView = view;
        presenter.addressView = view;
        loader.listeners.add(presenter.dataCallback);

        loader.refresh(presenter.viewState);
        loader.request();
        assertEquals(11, loader.items.size());
        assertEquals(2, Collections.frequency(calls, "showItems"));

        AddressEntity picked = loader.items.get(3);
        presenter.changeDeliveryZone(addresses.getCurrentAddress(), picked, new UpdateCurrentAddressAction(picked, presenter));
        assertEquals(picked.id, addresses.getCurrentAddress().id);

        presenter.pendingAddress = picked;
        service.deleteAddress(picked.id).subscribe(presenter.new DeleteAddressSubscriber(view, picked));
        assertEquals(10, loader.items.size());
        assertEquals(loader.items.get(0).id, addresses.getCurrentAddress().id);
        assertEquals(10, repository.getAddresses(1).blockingGet().totalCount);
    }

    @Test
    public void savesTheFoundAddressWithItsApartmentAsTheCurrentOne() {
        bed.signIn("+15550401");
        AddressSearchPresenter search = new AddressSearchPresenter(loader, bed.broadcasts, addresses, repository,
                bed.networkManager, locationProvider, bed.eventManager, bed.authRepository, sync);
        AddressSearchView view = view(AddressSearchView.class);
        search.attachView(view);
        Address found = new Address(Locale.US);
        found.setAddressLine(0, "2 Side St");
        found.setFeatureName("2");
        found.setPostalCode("19104");
        found.setLatitude(39.95);
        found.setLongitude(-75.17);
        new AddressLoadObserver(search, view).onNext(new GoogleAddressMapper(repository).apply(Collections.singletonList(found)));

        search.onAddAddressClicked("4B");

        AddressEntity saved = addresses.getCurrentAddress();
        assertEquals("4B", saved.apartment);
        assertEquals(saved, loader.items.get(0));
        assertEquals("4B", repository.getAddressById(saved.id).blockingGet().apartment);
        assertTrue(calls.contains("setSelectionEnabled"));
    }

    @Test
    public void asksBeforeMovingToAnAddressOutOfTheDeliveryZone() {
        bed.signIn("+15550402");
        bed.backend.addZone(7, "Center", "19104", false);
        AddressEntity inZone = create("19104");
        AddressEntity outOfZone = create("10001");
        addresses.updateAddress(inZone);
        presenter.addressView = view(AddressView.class);

        presenter.changeDeliveryZone(inZone, outOfZone, new UpdateCurrentAddressAction(outOfZone, presenter));
        assertEquals(inZone.id, addresses.getCurrentAddress().id);
        confirm.invoke();
        assertEquals(outOfZone.id, addresses.getCurrentAddress().id);

        presenter.changeDeliveryZone(outOfZone, inZone, new UpdateCurrentAddressAction(inZone, presenter));
        assertEquals(inZone.id, addresses.getCurrentAddress().id);
        assertEquals(1, Collections.frequency(calls, "confirmZoneChange"));
    }
}
