package app.orderstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;

import com.main.gopuff.data.source.api.OrderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.account.flow.ActiveOrdersRepository;
import app.auth.AuthTestBed;
import app.deeplink.ConfigUpdateDeepLinkHandler;
import app.deeplink.OrderServiceFactory;
import app.shortcuts.ShortcutController;

/** D4: the order status link opens the active order, and the launcher shortcuts follow log-in, log-out and orders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderStatusTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final ShortcutController shortcuts = new ShortcutController(bed.context);

    @After
    public void close() {
        bed.close();
    }

    private List<String> shortcutIds() {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo shortcut : bed.context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) ids.add(shortcut.getId());
        return ids;
    }

    @Test
    public void opensTheActiveOrderFromItsLinkAndKeepsItsShortcut() {
        bed.signIn("+15550700");
        bed.backend.addOrder("+15550700", "A1", true, null);
        OrderStatusPresenter presenter = new OrderStatusPresenter(new ActiveOrdersRepository(
                (OrderService) new OrderServiceFactory(bed.module, () -> bed.v3).get()), shortcuts, bed.networkManager);
        List<Bundle> opened = new ArrayList<>();
        OrderStatusView view = (OrderStatusView) Proxy.newProxyInstance(OrderStatusView.class.getClassLoader(),
                new Class<?>[]{OrderStatusView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("openOrderStatus")) opened.add((Bundle) args[0]);
                    return method.getName().equals("getViewContext") ? bed.context : null;
                });

        presenter.attachView(view);
        assertEquals(List.of("order_id"), shortcutIds());
        new ConfigUpdateDeepLinkHandler(presenter).handle(Uri.parse("sampleapp://open/order_status"));

        assertEquals(bed.backend.url() + "orders/A1", opened.get(0).getString("page_url_extra"));
        assertEquals("Order status", opened.get(0).getString("extra_action_bar_title"));
    }

    @Test
    public void publishesProfileAndSearchShortcutsOnlyWhileLoggedIn() {
        shortcuts.updateShortcuts(true);
        assertEquals(List.of("profile_id", "search_id"), shortcutIds());
        shortcuts.updateShortcuts(false);
        assertTrue(shortcutIds().isEmpty());
    }
}
