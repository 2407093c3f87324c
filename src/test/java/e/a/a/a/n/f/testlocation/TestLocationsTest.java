/*
 * Checks that the test locations screen marks the current zone and switches the current address
 * when a zone is tapped. The test signs in by hand through the user service and session manager,
 * seeds two delivery zones (ids 192 and 148) and a set of addresses in the fake backend, then
 * opens the screen through the developer menu. Eleven addresses in zone 192 are made current one
 * after another, and one address in zone 148 is only created. The screen's presenter loads the
 * addresses asynchronously, so the test waits for all twelve before checking the adapter.
 */
package e.a.a.a.n.f.testlocation;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.SignInParams;
import com.main.gopuff.presentation.settings.developer.DeveloperMenuTest;
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity;
import com.main.gopuff.presentation.settings.developer.testlocations.TestLocationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.support.AddressPreferences;
import app.di.component.AppComponent2;

/** The test locations, opened from the developer menu, show with the current zone marked; a tapped zone's saved address becomes current. */
@RunWith(RobolectricTestRunner.class)
public class TestLocationsTest {
    private final AppComponent2 graph = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component;

    /**
     * Creates the address in the backend and returns the stored entity, whose id is compared
     * later.
     */
    private AddressEntity create(String zip) {
        AddressEntity draft = new AddressEntity();
        draft.address = "1 Manley Rd";
        draft.zip = zip;
        return graph.addressesServiceProvider.get().createAddress(draft).blockingGet();
    }

    @Test
    public void marksTheCurrentZoneAndSwitchesToASavedAddressOfATappedZone() {
        // The same sign-in the app does: send the number, confirm it with the code the fake
        // backend generated, then store the returned token as the session.
        graph.userServiceProvider.get().sendPhoneNumberToConfirm(new PhoneNumberForConfirmationParams("+15550600")).blockingAwait();
        graph.sessionManagerProvider.get().setSession(graph.userServiceProvider.get().sendConfirmationCode(
                new SignInParams("+15550600", TestGoPuffApplication.backend.codeSentTo("+15550600"))).blockingGet().token);
        TestGoPuffApplication.backend.addZone(192, "BRC", "99756", false);
        TestGoPuffApplication.backend.addZone(148, "Vinnytsia", "21000", false);
        AddressPreferences addresses = graph.addressPreferencesProvider.get();
        // Each update makes that address current, so the last one, in zone 192, is current when
        // the screen opens.
        for (int i = 0; i < 11; i++) addresses.updateAddress(create("99756"));
        AddressEntity other = create("21000");

        DeveloperSettingsActivity menu = DeveloperMenuTest.openMenu();
        menu.findViewById(R.id.button_test_locations).performClick();
        TestLocationsActivity screen = Robolectric.buildActivity(TestLocationsActivity.class, UserScreens.started(menu, TestLocationsActivity.class)).setup().get();
        // Eleven addresses in zone 192 plus one in zone 148 make twelve; the adapter is read only
        // after all have loaded.
        UserScreens.await(() -> screen.presenter.addresses.size() >= 12);
        TestLocationAdapter adapter = (TestLocationAdapter) ((RecyclerView) screen.findViewById(R.id.test_locations_recycler_view)).getAdapter();
        // The adapter lists every entry in TestLocations.testLocations, whether or not an address
        // exists for it.
        assertEquals(TestLocations.testLocations.size(), adapter.getItemCount());
        assertEquals(192, adapter.selectedLocation.deliveryZoneId);
        assertEquals(12, screen.presenter.addresses.size());

        // Calling the click listener directly stands for a tap; the first location is the zone-148
        // one, and its only saved address becomes current.
        adapter.clickListener.invoke(TestLocations.testLocations.get(0));
        assertEquals(other.id, addresses.getCurrentAddress().id);
        assertEquals(148, adapter.selectedLocation.deliveryZoneId);
    }
}
