/*
 * Runs the shop web tab's request to open a link outside the app and checks which intent the tab's
 * activity starts. When one package both views http links and offers the custom tabs service, the
 * intent targets that package and carries this app as referrer; with no such package, a plain VIEW
 * intent with no package is started. The chosen browser package is cached in a static field, so it
 * is cleared after each test to keep one test's result from deciding the other's.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.main.gopuff.UserScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cart.web.ShopTab;
import app.customtabs.CustomTabsPackageHelper;

/** A web link the shop page opens goes to a custom tab of a supporting browser, or to the browser as a fallback. */
@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Uri uri = Uri.parse("https://shop.test/page");

    @After
    public void forgetBrowser() {
        CustomTabsPackageHelper.cachedPackageName = null;
    }

    /** The shop page asks to open the link outside the app: what the tab starts. */
    private Intent openedFromTheShop() throws Exception {
        ShopTab.signIn("+15550900");
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
        tab.post("{\"message\":\"open\",\"type\":\"external\",\"url\":\"" + uri + "\"}");
        // The started activity is polled for, so the check does not depend on when the posted
        // message is handled.
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivity() != null);
        return shadowOf(tab.activity).getNextStartedActivity();
    }

    @Test
    public void opensTheLinkInACustomTabOfTheBrowser() throws Exception {
        // An http view activity and a custom tabs service are both registered under the same
        // package, which is the setup in which the tab targets that package.
        ComponentName browser = new ComponentName("com.android.chrome", "Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName service = new ComponentName("com.android.chrome", "Tabs");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));

        Intent started = openedFromTheShop();
        assertEquals("com.android.chrome", started.getPackage());
        assertEquals(uri, started.getData());
        // The referrer is an android-app URI built from this app's package name.
        assertEquals(Uri.parse("android-app://" + app.getPackageName()),
                started.getParcelableExtra(Intent.EXTRA_REFERRER));
    }

    @Test
    public void fallsBackToTheBrowserWithoutCustomTabs() throws Exception {
        // No browser is registered in this test, so the fallback intent is started.
        Intent started = openedFromTheShop();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
        assertNull(started.getPackage());
    }
}
