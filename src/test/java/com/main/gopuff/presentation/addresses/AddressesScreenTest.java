/*
 * Opens the address screens from the app's links after a real sign-in against the test backend,
 * and acts on them as a user would. One test creates twelve addresses and checks paging, choosing
 * a current address and deleting one. Two more hand the add-address screen a geocoded result and
 * check what is saved, with and without a feature name.
 */
package com.main.gopuff.presentation.addresses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.location.Address;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.UserScreens;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Locale;

import app.account.flow.GoogleAddressMapper;
import app.address.addnew.AddNewAddressFragment;
import app.address.addnew.AddressLoadObserver;
import app.di.component.AppComponent2;

/** The address screens against the backend stand-in, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class AddressesScreenTest {
    private final AppComponent2 graph = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component;

    /** The tabs, opened by the app's link to a screen. */
    private static TabsActivity link(String screen) {
        // The tabs only record the start of the linked screen, so callers pick out that intent
        // with UserScreens.started and build the screen themselves.
        return Robolectric.buildActivity(TabsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/" + screen))).setup().get();
    }

    @Test
    public void pagesTheAddressesMakesOneCurrentAndRemovesOne() throws Exception {
        UserScreens.signIn("+15550800");
        // Twelve addresses overflow a first page of ten, so a second request is needed for the
        // last two.
        for (int i = 0; i < 12; i++) {
            AddressEntity draft = new AddressEntity();
            draft.address = i + " Main St";
            draft.zip = "10001";
            graph.addressesServiceProvider.get().createAddress(draft).blockingGet();
        }

        AddressesActivity screen = Robolectric.buildActivity(AddressesActivity.class, UserScreens.started(link("addresses"), AddressesActivity.class)).setup().get();
        AddressListFragment list = (AddressListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = screen.findViewById(R.id.recycler_addresses);
        // The first page holds ten items; asking the data source for more brings the total to
        // twelve.
        UserScreens.await(() -> list.getPresenter().paginatedDataSource.items.size() == 10);
        // What scrolling to the end of the list asks for.
        list.getPresenter().dataSource.request();
        UserScreens.await(() -> list.getPresenter().paginatedDataSource.items.size() == 12);
        // The adapter shows one row more than there are addresses, 13 rows for 12 items.
        assertEquals(13, rows.getAdapter().getItemCount());

        AddressEntity picked = list.getPresenter().paginatedDataSource.items.get(4);
        list.addressesAdapter.selectListener.onItemClick(picked);
        assertEquals(picked.id, graph.addressPreferencesProvider.get().getCurrentAddress().id);

        list.addressesAdapter.removeListener.onItemClick(picked);
        // Removal is confirmed through the positive button of the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        UserScreens.await(() -> list.getPresenter().paginatedDataSource.items.size() == 11);
        // After the deletion, 11 items show as 12 rows, and the server's first page reports a
        // total count of 11.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(11, graph.addressesServiceProvider.get().getAddresses(1).blockingGet().totalCount);
    }

    @Test
    public void savesTheFoundAddressWithTheTypedApartment() throws Exception {
        // The found line fills the address field. The apartment typed afterwards must reach both
        // the stored current address and the server's copy.
        AddNewAddressFragment add = openWithFound("+15550801", "2 Side St", "2");
        assertEquals("2 Side St", add.getBinding().editTextAddress.getText().toString());

        add.getBinding().editTextApt.setText("4B");
        add.getBinding().buttonConfirm.performClick();
        // Saving is asynchronous, and the current address is set only once the save has gone
        // through.
        UserScreens.await(() -> graph.addressPreferencesProvider.get().getCurrentAddress() != null);
        AddressEntity saved = graph.addressPreferencesProvider.get().getCurrentAddress();
        assertEquals("4B", saved.apartment);
        assertEquals("4B", graph.addressesServiceProvider.get().getAddressById(saved.id).blockingGet().apartment);
    }

    @Test
    public void savesAFoundAddressWithoutAFeatureNameWithNoStreetNumber() throws Exception {
        // A null feature name is the case under test: the address is saved from the line alone,
        // with no street number.
        AddNewAddressFragment add = openWithFound("+15550802", "Market Square", null);
        assertEquals("Market Square", add.getBinding().editTextAddress.getText().toString());

        add.getBinding().buttonConfirm.performClick();
        UserScreens.await(() -> graph.addressPreferencesProvider.get().getCurrentAddress() != null);
        AddressEntity saved = graph.addressesServiceProvider.get().getAddressById(graph.addressPreferencesProvider.get().getCurrentAddress().id).blockingGet();
        assertEquals("Market Square", saved.address);
        assertNull(saved.streetNumber);
    }

    /** Signs in, opens the add-address screen from its link and hands it a geocoded address. */
    private AddNewAddressFragment openWithFound(String phone, String line, String featureName) throws Exception {
        UserScreens.signIn(phone);
        AddNewAddressActivity screen = Robolectric.buildActivity(AddNewAddressActivity.class, UserScreens.started(link("add_address"), AddNewAddressActivity.class)).setup().get();
        AddNewAddressFragment add = (AddNewAddressFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The presenter's user id is filled in the background, and the geocoded result is handed
        // on only after it is set.
        UserScreens.await(() -> add.getPresenter().userId != null);
        // A single US address at zip 19104 with fixed coordinates. The mapper turns it into the
        // app's entity through the presenter's repository, and the observer delivers it to the
        // presenter and the fragment.
        Address found = new Address(Locale.US);
        found.setAddressLine(0, line);
        found.setFeatureName(featureName);
        found.setPostalCode("19104");
        found.setLatitude(39.95);
        found.setLongitude(-75.17);
        // What the map's reverse geocoding hands on once the camera stops.
        new AddressLoadObserver(add.getPresenter(), add).onNext(
                new GoogleAddressMapper(add.getPresenter().addressesRepository).apply(Collections.singletonList(found)));
        return add;
    }
}
