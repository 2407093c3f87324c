package app.address.addnew;

import android.os.Looper;

import com.google.android.libraries.places.api.Places;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.source.api.AddressesService;

import org.junit.After;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.account.flow.AddressRepository;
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

/** The address parts as the graph joins them, against the backend stand-in; the screens are recorded. */
public abstract class AddressFixture {
    protected final AuthTestBed bed = new AuthTestBed();
    protected final AddressesService service = (AddressesService) new AddressesServiceFactory(bed.module, () -> bed.v3).get();
    protected final AddressPreferences addresses = new AddressPreferences(bed.prefs, bed.broadcasts);
    protected final LocationProvider locationProvider = locationProvider();
    protected final AddressRepository repository = new AddressRepository(bed.sessionManager, new AddressMapper(),
            locationProvider, service, bed.prefs);
    protected final PageCollectionLoader<AddressEntity> loader = new PageCollectionLoader<>(new AddressPager(repository));
    protected final MixUserSync sync = new MixUserSync(addresses,
            new PaymentMethodRepository(bed.context, new CreditCardPrefs(bed.context), null, null), repository, bed.sessionManager, bed.trial);
    protected final AddressPresenter presenter = new AddressPresenter(repository, loader, addresses, bed.networkManager, sync);
    protected final List<String> calls = new ArrayList<>();
    protected Function0<?> confirm;

    protected LocationProvider locationProvider() {
        Places.initialize(bed.context, "places-key");
        return new LocationProvider(new LocationContext(bed.context, Looper.getMainLooper()), new Clock());
    }

    /** A screen that records the names of the calls it gets. */
    protected <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            if (method.getName().equals("confirmZoneChange")) confirm = (Function0<?>) args[2];
            return method.getName().equals("getViewContext") ? bed.context : null;
        }));
    }

    protected AddressEntity create(String zip) {
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        draft.zip = zip;
        return service.createAddress(draft).blockingGet();
    }

    @After
    public void close() {
        bed.close();
    }
}
