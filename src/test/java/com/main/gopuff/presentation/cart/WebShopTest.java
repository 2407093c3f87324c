/*
 * Robolectric tests that drive the shop tab through ShopTab, which opens the tab from an intent
 * and exposes its activity, fragment, web page and loaded URL. Deep links, a screen route with a
 * search bundle and a published shortcut must each land on a URL under the backend's trial path
 * with their own query parameter. Failed loads are reloaded after a growing delay until an error
 * screen with a retry button takes over. Scripts queued for the page wait until it finishes
 * loading, and a purchase message from the page opens the internal web view with the session's
 * user id and token appended.
 */
package com.main.gopuff.presentation.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.internalwebview.InternalWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.account.support.SessionManager;
import app.cart.web.ShopTab;
import app.navigation.Screen;
import app.navigation.ViewMode;

/** The web shop tab (the launcher opens it in StartTest): links land on it, its page loads and retries. */
@RunWith(RobolectricTestRunner.class)
public class WebShopTest {
    /**
     * The cast relies on the runner building the app's own application class, whose component
     * supplies every provider used below.
     */
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
    /**
     * Every expected shop URL is built from this root, so the assertions check prefixes and query
     * fragments rather than whole URLs.
     */
    private final String base = TestGoPuffApplication.backend.url();

    @Test
    public void linksScreensAndShortcutsOpenTheirPageInTheTab() throws Exception {
        ShopTab.signIn("+12015550151");
        TabsActivity.startWithUri(app, Uri.parse("gopuff://open/go/deals?sort=new"), null, true);
        ShopTab tab = new ShopTab(shadowOf(app).getNextStartedActivity());
        // The link path go/deals maps to trial/deals. The ampersands around sort=new make the
        // check match that parameter in the middle of the query, not part of another value.
        assertTrue(tab.url(), tab.url().startsWith(base + "trial/deals?") && tab.url().contains("&sort=new&"));

        Bundle search = new Bundle();
        search.putString("search_query", "chips");
        // Screen.SEARCH with a search_query extra must become the query parameter of trial/search.
        TabsActivity.startWithScreen(tab.activity, Screen.SEARCH, search);
        String url = new ShopTab(shadowOf(tab.activity).getNextStartedActivity()).url();
        assertTrue(url, url.startsWith(base + "trial/search?") && url.contains("&query=chips&"));

        // Publishing the shortcuts fills the dynamic list, and the entry at index 1 is expected to
        // open search.
        app.component.shortcutControllerProvider.get().updateShortcuts(true);  // as a login publishes them
        Intent shortcut = app.getSystemService(ShortcutManager.class).getDynamicShortcuts().get(1).getIntent();
        assertTrue(new ShopTab(shortcut).url().startsWith(base + "trial/search?"));
    }

    @Test
    public void failedLoadsAreRetriedWithinABudgetThenTheErrorScreenRetries() throws Exception {
        ShopTab.signIn("+12015550152");
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        String shop = tab.url();
        // The first load must report finished before failures are simulated, and after it the web
        // view takes touch focus.
        tab.loaded();
        assertTrue(tab.page.isFocusableInTouchMode());
        WebViewClient client = shadowOf(tab.page).getWebViewClient();
        View errorScreen = tab.fragment.requireView().findViewById(R.id.layout_no_connection);
        // Each failure reloads the shop page after a longer wait: 0.5 s, 1 s, 1.5 s.
        for (int wait : new int[]{500, 1000, 1500}) {
            fail(tab.page, client, WebViewClient.ERROR_CONNECT);
            // Idling 100 ms short of each delay shows that no reload has happened yet, because the
            // last URL is still the failing deals link.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait - 100));
            assertEquals(base + "deals", shadowOf(tab.page).getLastLoadedUrl());
            // The remaining 100 ms reaches the delay. The reload targets the shop URL captured
            // before any failure, not the failed link, and the error screen stays hidden while
            // retries remain.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            UserScreens.await(() -> shop.equals(shadowOf(tab.page).getLastLoadedUrl()));
            assertEquals(View.GONE, errorScreen.getVisibility());
        }
        // A fourth failure comes after the three delays are used up, so the error screen shows
        // instead of another reload being scheduled.
        fail(tab.page, client, WebViewClient.ERROR_CONNECT);
        assertEquals(View.VISIBLE, errorScreen.getVisibility());
        // The retry button reloads the shop URL. Once that load finishes, the error screen hides
        // and the page shows again.
        tab.fragment.requireView().findViewById(R.id.button_retry).performClick();
        UserScreens.await(() -> shop.equals(shadowOf(tab.page).getLastLoadedUrl()));
        tab.loaded();
        assertEquals(View.GONE, errorScreen.getVisibility());
        assertEquals(View.VISIBLE, tab.page.getVisibility());
        // An unknown host is not retried.
        fail(tab.page, client, WebViewClient.ERROR_HOST_LOOKUP);
        assertEquals(View.VISIBLE, errorScreen.getVisibility());
    }

    /** The page follows a link, which fails to load. */
    private void fail(WebView page, WebViewClient client, int error) {
        // Loading the link first makes it the last loaded URL, which the retry loop checks before
        // each reload. The error is then reported for that same URL.
        page.loadUrl(base + "deals");
        client.onReceivedError(page, error, "failed", base + "deals");
    }

    @Test
    public void withWebOnboardingTheSignInPageLoadsAndGetsTheTextedCode() {
        // With web onboarding, a signed-out tab opens the trial root as its sign-in page.
        app.component.settingsStoreProvider.get().setConfig("onboarding_type", ViewMode.Web);
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        assertTrue(tab.url().startsWith(base + "trial/?"));
        // The code 4821 is taken from the message and handed to the page as a JavaScript call.
        UserScreens.smsArrives("4821 is your code");
        // The page is still loading: the script waits for it.
        assertNull(shadowOf(tab.page).getLastEvaluatedJavascript());
        tab.loaded();
        // Once the page has loaded, the queued call runs with the code quoted as a string
        // argument.
        assertEquals("onVerificationCode(\"4821\")", tab.script("onVerificationCode"));
    }

    @Test
    public void aPaymentPageOpensDecoratedInTheInternalWebView() throws Exception {
        SessionManager session = ShopTab.signIn("+12015550153");
        ShopTab tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
        // The page posts an open message of type purchase, and the tab starts the internal web
        // view for its url.
        tab.post("{\"message\":\"open\",\"type\":\"purchase\",\"url\":\"https://pay.example/p/7\",\"title\":\"Pay\"}");
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(tab.activity).getNextStartedActivity();
        assertEquals(InternalWebViewActivity.class.getName(), opened.getComponent().getClassName());

        InternalWebViewActivity screen = Robolectric.buildActivity(InternalWebViewActivity.class, opened).setup().get();
        WebView page = screen.findViewById(R.id.webview_cart);
        // Half a second of main-looper time is let pass, and then the test polls until the screen
        // has loaded a URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        UserScreens.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The purchase URL is decorated: user_id follows the original path first, and the auth
        // token appears as a later parameter.
        assertTrue(url, url.startsWith("https://pay.example/p/7?user_id=" + session.userId + "&"));
        assertTrue(url, url.contains("&gopuff_auth=" + session.authToken));
    }
}
