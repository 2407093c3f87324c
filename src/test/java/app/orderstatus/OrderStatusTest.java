/*
 * Checks the order status link and the launcher shortcuts against the test application's backend.
 * The first test signs a user in, saves an address through the graph's repository, adds an active
 * order, then opens the tabs activity with the link and reads the page it starts; the second
 * drives ShortcutController directly. Shortcut ids are read from the system ShortcutManager, so
 * both tests see the dynamic shortcuts as the launcher would.
 */
package app.orderstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import app.di.component.AppComponent2;
import app.shortcuts.ShortcutController;

/** The order status link opens the active order, and the launcher shortcuts follow log-in, log-out and orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Ids come back in the order getDynamicShortcuts lists them, so comparing with List.of is
     * order-sensitive.
     */
    private List<String> shortcutIds() {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) ids.add(shortcut.getId());
        return ids;
    }

    @Test
    public void opensTheActiveOrderFromItsLinkAndKeepsItsShortcut() throws Exception {
        AppComponent2 graph = ((GoPuffApplication) context).component;
        UserScreens.signIn("+15550700");
        // The user has an address (the saved profile counts it), or the tabs send them to the login flow to add one.
        AddressEntity address = new AddressEntity();
        address.address = "1 Main St";
        address.zip = "10001";
        TestObserver<AddressEntity> saved = graph.addressRepositoryProvider.get().saveAddress(address).test();
        // The save is asynchronous; waiting for its single value makes sure the address exists
        // before the tabs start.
        UserScreens.await(() -> saved.valueCount() == 1);
        TestGoPuffApplication.backend.addOrder("+15550700", "A1", true, null);

        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/order_status"))).setup().get();
        UserScreens.await(() -> shadowOf(tabs).peekNextStartedActivity() != null);

        // The page's arguments sit in the ARGS_KEY bundle; for order A1 the URL is the backend
        // base followed by orders/A1.
        Bundle page = shadowOf(tabs).getNextStartedActivity().getBundleExtra("ARGS_KEY");
        assertEquals(TestGoPuffApplication.backend.url() + "orders/A1", page.getString("page_url_extra"));
        assertEquals("Order status", page.getString("extra_action_bar_title"));
        // The shortcut follows the active orders, which the tabs load on their own.
        UserScreens.await(() -> shortcutIds().equals(List.of("order_id")));
        // Nothing else was started after the order page, so the link opens exactly one screen.
        assertEquals(null, shadowOf(tabs).getNextStartedActivity());
    }

    @Test
    public void publishesProfileAndSearchShortcutsOnlyWhileLoggedIn() {
        ShortcutController shortcuts = new ShortcutController(context);
        // true publishes profile then search; false leaves no dynamic shortcuts.
        shortcuts.updateShortcuts(true);
        assertEquals(List.of("profile_id", "search_id"), shortcutIds());
        shortcuts.updateShortcuts(false);
        assertTrue(shortcutIds().isEmpty());
    }
}
