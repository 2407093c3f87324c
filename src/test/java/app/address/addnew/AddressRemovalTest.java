package app.address.addnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.addresses.AddressListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** D1 rules: the list's remove action keeps the last address, and keeps every address while offline. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressRemovalTest extends AddressFixture {

    /** The remove button's confirmed action on the list screen. */
    private void remove(AddressEntity address) {
        AddressListFragment screen = new AddressListFragment();
        screen.setPresenter(presenter);
        new RemoveAddressAction(new RemoveAddressClickListener(screen)).invoke(address);
    }

    @Test
    public void removesAnAddressButKeepsTheLastOneAndAllWhileOffline() {
        bed.signIn("+15550403");
        AddressEntity first = create("10001");
        presenter.addressView = view(AddressView.class);
        loader.refresh(presenter.viewState);
        remove(first);
        assertEquals(Arrays.asList("showDeleteError", "getViewContext", "getViewContext", "showDialog"), calls);

        create("10001");
        loader.refresh(presenter.viewState);
        calls.clear();
        shadowOf(bed.context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        remove(first);
        assertEquals(Arrays.asList("showDeleteError", "getViewContext", "showTitle"), calls);

        assertEquals(2, repository.getAddresses(1).blockingGet().totalCount);
    }
}
