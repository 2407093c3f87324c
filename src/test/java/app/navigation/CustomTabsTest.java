package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.customtabs.CustomTabsPackageHelper;

/** D6: a link opens in a custom tab of a supporting browser, or in the browser as a fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomTabsTest {
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final AbstractNavigator navigator = new AbstractNavigator(activity) {
        @Override
        public void navigate(Screen screen, Bundle params) {
        }
    };
    private final Uri uri = Uri.parse("https://shop.test/page");

    @After
    public void forgetBrowser() {
        CustomTabsPackageHelper.cachedPackageName = null;
    }

    @Test
    public void opensTheLinkInACustomTabOfTheBrowser() {
        ComponentName browser = new ComponentName("com.android.chrome", "Main");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("http");
        view.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, view);
        ComponentName service = new ComponentName("com.android.chrome", "Tabs");
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));

        navigator.openCustomTab(uri);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", started.getPackage());
        assertEquals(uri, started.getData());
        assertEquals(Uri.parse("android-app://" + activity.getPackageName()),
                started.getParcelableExtra(Intent.EXTRA_REFERRER));
    }

    @Test
    public void fallsBackToTheBrowserWithoutCustomTabs() {
        navigator.openCustomTab(uri);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(uri, started.getData());
        assertNull(started.getPackage());
    }
}
