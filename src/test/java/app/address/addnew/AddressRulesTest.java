/*
 * Robolectric tests that wire the real address presenter, repository, pager and sync over an
 * AuthTestBed and drive them through a proxy view recording which view methods the presenter
 * calls. Removal goes through the list screen's click listener, and the recorded sequence shows
 * how the presenter refused. Zone changes capture the confirmation callback the presenter hands
 * the view, so a test can run it and compare the current address before and after.
 */
package app.address.addnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.libraries.places.api.Places;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.source.api.AddressesService;
import com.main.gopuff.presentation.addresses.AddressListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

/**
 * The address list's rules: the remove action keeps the last address, and every address while offline; a move out
 * of the delivery zone is confirmed first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressRulesTest {
    /**
     * JUnit builds a new instance per test method, so this bed and everything wired from it is
     * fresh for each test and closed in close().
     */
    private final AuthTestBed bed = new AuthTestBed();
    /**
     * The service reaches the bed's backend through bed.v3, given to the factory as a provider
     * lambda.
     */
    private final AddressesService service = (AddressesService) new AddressesServiceFactory(bed.module, () -> bed.v3).get();
    private final AddressPreferences addresses = new AddressPreferences(bed.prefs, bed.broadcasts);
    /**
     * Field initializers run in order, so bed exists before locationProvider() reads bed.context.
     */
    private final LocationProvider locationProvider = locationProvider();
    private final AddressRepository repository = new AddressRepository(bed.sessionManager, new AddressMapper(),
            locationProvider, service, bed.prefs);
    /**
     * Tests refresh it into presenter.viewState before removing, so the presenter sees the current
     * list.
     */
    private final PageCollectionLoader<AddressEntity> loader = new PageCollectionLoader<>(new AddressPager(repository));
    private final MixUserSync sync = new MixUserSync(addresses,
            new PaymentMethodRepository(bed.context, new CreditCardPrefs(bed.context), null, null), repository, bed.sessionManager, bed.trial);
    private final AddressPresenter presenter = new AddressPresenter(repository, loader, addresses, bed.networkManager, sync);
    /**
     * Method names in call order; the assertions compare whole sequences.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Set only when the presenter calls confirmZoneChange; invoking it carries out the pending
     * move.
     */
    private Function0<?> confirm;

    private LocationProvider locationProvider() {
        // Initializes Places before the LocationProvider is built.
        Places.initialize(bed.context, "places-key");
        return new LocationProvider(new LocationContext(bed.context, Looper.getMainLooper()), new Clock());
    }

    /** A screen that records the names of the calls it gets. */
    private <V> V view(Class<V> type) {
        // A dynamic proxy implements the view interface, so every call the presenter makes is
        // recorded by name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // The third argument of confirmZoneChange is the callback to run on confirmation.
            if (method.getName().equals("confirmZoneChange")) confirm = (Function0<?>) args[2];
            // Only getViewContext returns something, the bed's context; every other call returns
            // null.
            return method.getName().equals("getViewContext") ? bed.context : null;
        }));
    }

    private AddressEntity create(String zip) {
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        draft.zip = zip;
        // Created through the real service and blocked on, so the returned entity carries the id
        // the assertions compare.
        return service.createAddress(draft).blockingGet();
    }

    @After
    public void close() {
        // Runs after every test, passed or failed.
        bed.close();
    }

    /** The remove button's confirmed action on the list screen. */
    private void remove(AddressEntity address) {
        // A fresh fragment wired to the shared presenter.
        AddressListFragment screen = new AddressListFragment();
        screen.setPresenter(presenter);
        // Goes through the click listener and the action as the button would, not straight to the
        // presenter.
        new RemoveAddressAction(new RemoveAddressClickListener(screen)).invoke(address);
    }

    @Test
    public void keepsTheLastAddressAndEveryAddressWhileOffline() {
        bed.signIn("+15550403");
        AddressEntity first = create("10001");
        presenter.addressView = view(AddressView.class);
        loader.refresh(presenter.viewState);
        remove(first);
        // Removing the only address is refused: error first, then two context lookups, then a
        // dialog.
        assertEquals(Arrays.asList("showDeleteError", "getViewContext", "getViewContext", "showDialog"), calls);

        // A second address gets past the last-address rule, so the next refusal comes from being
        // offline.
        create("10001");
        loader.refresh(presenter.viewState);
        calls.clear();
        // No active network makes the network manager report offline.
        shadowOf(bed.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        remove(first);
        // The offline refusal looks up the context once and shows a title instead of a dialog.
        assertEquals(Arrays.asList("showDeleteError", "getViewContext", "showTitle"), calls);

        // Neither removal went through, so both addresses are still counted.
        assertEquals(2, repository.getAddresses(1).blockingGet().totalCount);
    }

    @Test
    public void asksBeforeMovingToAnAddressOutOfTheDeliveryZone() {
        bed.signIn("+15550402");
        // Zone 7 covers zip 19104, so the address at 10001 lies outside it.
        bed.backend.addZone(7, "Center", "19104", false);
        AddressEntity inZone = create("19104");
        AddressEntity outOfZone = create("10001");
        // Makes inZone the current address before the moves.
        addresses.updateAddress(inZone);
        presenter.addressView = view(AddressView.class);

        presenter.changeDeliveryZone(inZone, outOfZone, new UpdateCurrentAddressAction(outOfZone, presenter));
        // Leaving the zone waits for confirmation, so the current address is still inZone.
        assertEquals(inZone.id, addresses.getCurrentAddress().id);
        // Runs the callback captured by the proxy, as a user's confirmation.
        confirm.invoke();
        assertEquals(outOfZone.id, addresses.getCurrentAddress().id);

        presenter.changeDeliveryZone(outOfZone, inZone, new UpdateCurrentAddressAction(inZone, presenter));
        // Moving back into the zone takes effect at once.
        assertEquals(inZone.id, addresses.getCurrentAddress().id);
        // One prompt over both moves: only leaving the zone asks.
        assertEquals(1, Collections.frequency(calls, "confirmZoneChange"));
    }
}
