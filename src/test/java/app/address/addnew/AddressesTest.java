package app.address.addnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Address;
import android.os.Looper;

import com.google.android.libraries.places.api.Places;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.source.api.AddressesService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.account.flow.AddressRepository;
import app.account.flow.GoogleAddressMapper;
import app.account.flow.PaymentMethodRepository;
import app.account.support.AddressPreferences;
import app.account.support.MixUserSync;
import app.addresses.paging.AddressPager;
import app.addresses.paging.PageCollectionLoader;
import app.auth.AuthTestBed;
import app.data.mapping.AddressMapper;
import app.di.module.AddressesServiceFactory;
import app.places.Clock;
import app.places.LocationProvider;
import app.places.location.LocationContext;
import app.storage.prefs.CreditCardPrefs;
import kotlin.jvm.functions.Function0;

/** D1, D2: the address list and the add-address screen's presenters against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressesTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final AddressesService service = (AddressesService) new AddressesServiceFactory(bed.module, () -> bed.v3).get();
    private final AddressPreferences addresses = new AddressPreferences(bed.prefs, bed.broadcasts);
    private final LocationProvider locationProvider = locationProvider();
    private final AddressRepository repository = new AddressRepository(bed.sessionManager, new AddressMapper(),
            locationProvider, service, bed.prefs);
    private final PageCollectionLoader<AddressEntity> loader = new PageCollectionLoader<>(new AddressPager(repository));
    private final MixUserSync sync = new MixUserSync(addresses,
            new PaymentMethodRepository(bed.context, new CreditCardPrefs(bed.context), null, null), repository, bed.sessionManager, bed.trial);
    private final AddressPresenter presenter = new AddressPresenter(repository, loader, addresses, bed.networkManager, sync);
    private final List<String> calls = new ArrayList<>();
    private Function0<?> confirm;

    private LocationProvider locationProvider() {
        Places.initialize(bed.context, "places-key");
        return new LocationProvider(new LocationContext(bed.context, Looper.getMainLooper()), new Clock());
    }

    /** A screen that records the names of the calls it gets. */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (method.getName().equals("confirmZoneChange")) confirm = (Function0<?>) args[2];
            return method.getName().equals("getViewContext") ? bed.context : null;
        }));
    }

    private AddressEntity create(String zip) {
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        draft.zip = zip;
        return service.createAddress(draft).blockingGet();
    }

    @After
    public void close() {
        bed.close();
    }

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
