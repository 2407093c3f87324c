package e.a.a.a.n.f.testlocation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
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
import java.util.List;

import app.account.flow.AddressRepository;
import app.account.support.AddressPreferences;
import app.addresses.paging.AddressPager;
import app.addresses.paging.PageCollectionLoader;
import app.auth.AuthTestBed;
import app.data.mapping.AddressMapper;
import app.di.module.AddressesServiceFactory;
import app.places.Clock;
import app.places.LocationProvider;
import app.places.location.LocationContext;

/** F7: the test locations show with the current address's zone marked, and every saved address loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestLocationsTest {
    private final AuthTestBed bed = new AuthTestBed();

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void showsTheLocationsMarksTheCurrentZoneAndLoadsEverySavedAddress() {
        bed.signIn("+15550600");
        bed.backend.addZone(192, "BRC", "99756", false);
        AddressesService service = (AddressesService) new AddressesServiceFactory(bed.module, () -> bed.v3).get();
        AddressPreferences addresses = new AddressPreferences(bed.prefs, bed.broadcasts);
        for (int i = 0; i < 12; i++) {
            AddressEntity draft = new AddressEntity();
            draft.address = i + " Manley Rd";
            draft.zip = "99756";
            addresses.updateAddress(service.createAddress(draft).blockingGet());
        }
        Places.initialize(bed.context, "places-key");
        AddressRepository repository = new AddressRepository(bed.sessionManager, new AddressMapper(),
                new LocationProvider(new LocationContext(bed.context, Looper.getMainLooper()), new Clock()), service, bed.prefs);
        TestLocationPresenter presenter = new TestLocationPresenter(addresses, repository,
                new PageCollectionLoader<>(new AddressPager(repository)));
        List<Object> shown = new ArrayList<>();
        TestLocationView view = (TestLocationView) Proxy.newProxyInstance(TestLocationView.class.getClassLoader(),
                new Class<?>[]{TestLocationView.class}, (proxy, method, args) -> {
                    if (method.getName().startsWith("show")) shown.add(args[0]);
                    return null;
                });

        presenter.attachView(view);

        assertEquals(TestLocations.testLocations, shown.get(0));
        assertEquals(192, ((TestLocation) shown.get(1)).deliveryZoneId);
        assertEquals(12, presenter.addresses.size());
    }
}
