/*
 * Drives the shop tab's page-to-app bridges under Robolectric: each test posts a JSON message as
 * the page would, then checks the app's side effect (a started screen, a preference, the
 * clipboard, a recorded event) or the reply script handed back to the WebView. A fresh signed-in
 * session and a loaded tab are built before every test. Asynchronous work is waited for with
 * UserScreens.await polling a condition. tab.script is called with a substring of the expected
 * reply, a function name or a fragment such as "code":3.
 */
package app.cart.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.DialogFragment;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.addresses.AddNewAddressActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;
import com.main.gopuff.presentation.login.LoginWithFacebookFromWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.account.support.SessionManager;
import app.analytics.event.LogEvent2;
import app.analytics.event.LogUserPropertyEvent;
import app.attribution2.WebEventLogger;
import app.attribution2.WebViewBridge;
import app.feature.geolocation.GeolocationViewImpl;
import app.feature.geolocation.LocationPresenter;
import io.reactivex.disposables.Disposable;

/**
 * The page's bridges (the conversion data bridge: ConversionDataTest) on the web shop tab of a
 * signed-in user: the page calls the WebView's JavaScript interfaces, the app does its work, and
 * its reply is a script the WebView runs.
 */
@RunWith(RobolectricTestRunner.class)
public class PageBridgesTest {
    /**
     * Cast to the app's own application type so tests can reach its dependency component directly;
     * the cast throws if the runner uses another application class.
     */
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
    /**
     * Kept so the logout test can check afterwards that the session was cleared.
     */
    private SessionManager session;
    private ShopTab tab;

    @Before
    public void openTheShop() throws Exception {
        session = ShopTab.signIn("+12015550160");
        tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
    }

    /**
     * Peeking waits without consuming; getNextStartedActivity then removes the launch, so
     * successive calls return successive launches, as the two screens in the first test show.
     */
    private Intent started() {
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivity() != null);
        return shadowOf(tab.activity).getNextStartedActivity();
    }

    @Test
    public void pageEventsOpenTheAppsScreensAndLogOut() {
        // A select of address_add with a checkout reason opens the add-address screen, consumed by
        // the first started() call.
        tab.post("{\"message\":\"select\",\"type\":\"address_add\",\"reason\":\"checkout\"}");
        assertEquals(AddNewAddressActivity.class.getName(), started().getComponent().getClassName());
        tab.post("{\"message\":\"ccpa\",\"action\":\"do_not_sell_data\"}");
        // The do_not_sell_data action turns the selling-data preference off; it is polled because
        // it is applied asynchronously.
        UserScreens.await(() -> !app.component.sellingDataPreferencesProvider.get().sellingDataEnabled.getValue());
        // Logout both launches the login flow and drops the session, so each effect is checked in
        // turn.
        tab.post("{\"message\":\"logout\"}");
        assertEquals(LoginFlowActivity.class.getName(), started().getComponent().getClassName());
        UserScreens.await(() -> !session.hasSession());
    }

    @Test
    public void pageLogsReachTheAppsEvents() {
        // Bridge logs travel over the app's EventBus, so a subscriber registered here sees what
        // the analytics sinks are handed.
        EventBus appEvents = app.component.applicationEventManagerProvider.get().eventBus;
        Recorder recorder = new Recorder();
        appEvents.register(recorder);
        // Both bridges are fetched by the names the page calls them under and driven directly,
        // without a page script.
        WebViewBridge cart = (WebViewBridge) shadowOf(tab.page).getJavascriptInterface("WebCartAndroid");
        WebEventLogger analytics = (WebEventLogger) shadowOf(tab.page).getJavascriptInterface("AnalyticsWebInterface");
        cart.logEvent("cart_viewed", "{\"items\":3}");
        // Params that are not valid JSON produce no event: the expected list below has three
        // entries for four calls.
        cart.logEvent("broken", "not json");
        analytics.logEvent("checkout", "{}");
        analytics.setUserProperty("tier", "gold");
        // Unregistered before the assertion so nothing posted later can change the recorded list.
        appEvents.unregister(recorder);
        // Each logged event is formatted as name, space, params, and the user property as
        // name=value; ArrayList.toString joins them as "[a, b, c]".
        assertEquals("[cart_viewed {\"items\":3}, checkout {}, tier=gold]", recorder.events.toString());
    }

    /** What the app's analytics sinks are handed. */
    public static final class Recorder {
        /**
         * Filled in delivery order, which the exact-string assertion depends on.
         */
        final List<String> events = new ArrayList<>();
        @Subscribe public void on(LogEvent2 e) { events.add(e.event + " " + e.jsonParams); }
        @Subscribe public void on(LogUserPropertyEvent e) { events.add(e.event + "=" + e.value); }
    }

    @Test
    public void paymentsAnswerWithoutSystemsAndACancelledSheetFails() {
        // A client token that names no Braintree configuration.
        TestGoPuffApplication.backend.setBraintreeClientToken("none");
        tab.post("{\"message\":\"request\",\"type\":\"available_payment_systems\"}");
        assertEquals("onAvailablePaymentSystemsFailed();", tab.script("onAvailablePaymentSystems"));
        // Reset before the payment select so the token set above does not carry into it.
        TestGoPuffApplication.backend.setBraintreeClientToken(null);
        // A one-item order of 12.5 whose total equals the single item's amount, with save_in_vault
        // set.
        tab.post("{\"message\":\"select\",\"type\":\"payment\",\"payment_system\":\"venmo\",\"save_in_vault\":true,"
                + "\"payment_info\":{\"payment_items\":[{\"label\":\"Snacks\",\"amount\":12.5}],\"total\":12.5,\"purchase_type\":\"order\"}}");
        // The payment sheet is launched for a result, so the for-result queue is polled rather
        // than started().
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sheet = shadowOf(tab.activity).getNextStartedActivityForResult();
        // A cancelled result with no data makes the reply carry error code 1 and the message "User
        // canceled".
        shadowOf(tab.activity).receiveResult(sheet.intent, Activity.RESULT_CANCELED, null);
        assertTrue(tab.script("onPaymentFailure").contains("\"code\":1,\"message\":\"User canceled\""));
    }

    @Test
    public void geolocationWithoutPermissionTellsThePageWhy() {
        // No location permission is granted here and prompt is false, so the reply explains the
        // permission state.
        tab.post("{\"message\":\"request_geolocation\",\"prompt\":false,\"request_in_background\":true}");
        String script = tab.script("GeoLocationUpdate");
        // The script is passed as the assertion message so a failure shows the actual reply.
        assertTrue(script, script.contains("Permission never requested"));
    }

    @Test
    public void closingTheShopStopsAPendingLocationFix() {
        // Granting fine location lets the request go on to start a location fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // findFirst().get() throws if the fragment has no geolocation sub-view.
        LocationPresenter presenter = tab.fragment.getSubViews().stream().filter(GeolocationViewImpl.class::isInstance)
                .map(view -> ((GeolocationViewImpl) view).presenter).findFirst().get();
        tab.post("{\"message\":\"request_geolocation\",\"prompt\":true,\"request_in_background\":true}");
        // The fix is subscribed asynchronously; the test waits until the presenter holds its
        // disposable.
        UserScreens.await(() -> presenter.pendingDisposable != null);
        Disposable fix = presenter.pendingDisposable;
        assertFalse(fix.isDisposed());
        // commitNow removes the fragment synchronously, so the disposal is observable on the very
        // next line.
        tab.activity.getSupportFragmentManager().beginTransaction().remove(tab.fragment).commitNow();
        assertTrue(fix.isDisposed());
    }

    @Test
    public void sharingOffersItsMethodsAndSharesThePagesText() {
        tab.post("{\"message\":\"request\",\"type\":\"social_sharing_methods\"}");
        assertTrue(tab.script("onAvailableSocialSharingMethods").contains("Standard sharing"));
        tab.post("{\"message\":\"share\",\"method\":\"share\",\"data\":{\"text\":\"Snacks!\",\"url\":\"https://shop.example/r/1\"}}");
        // The started intent is a chooser; the actual send intent is wrapped in its EXTRA_INTENT.
        Intent chooser = started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the page's text, a space, then its url.
        assertEquals("Snacks! https://shop.example/r/1", chooser.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aDownloadedImageIsSavedThenShared() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back below to build the image
        // url.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/deal.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The declared length of 4 matches the four bytes written next.
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        images.start();
        try {
            tab.post("{\"message\":\"download_image\",\"url\":\"http://127.0.0.1:" + images.getAddress().getPort()
                    + "/deal.png\",\"share\":true}");
            // The share chooser's inner intent carries the saved image's content URI as its
            // stream.
            Uri saved = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
            // The image was stored in the media store's images collection before being shared.
            assertTrue(saved.toString(), saved.toString().startsWith("content://media/external_primary/images/media/"));
        } finally {
            // Stopped in finally, with no delay, so the server is released even when an assertion
            // fails.
            images.stop(0);
        }
    }

    @Test
    public void thePagesTextIsCopiedToTheClipboard() {
        tab.post("{\"message\":\"request\",\"type\":\"copy_to_clipboard\",\"text\":\"PROMO10\"}");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy happens asynchronously, so the clipboard is polled before being read.
        UserScreens.await(clipboard::hasPrimaryClip);
        assertEquals("PROMO10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.message_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storageKeepsThePagesValues() {
        // The reply echoes the stored bundle with the request's uuid merged in.
        tab.post("{\"message\":\"storage\",\"type\":\"value_set\",\"uuid\":\"u1\",\"value_bundle\":{\"cart\":\"3 items\"}}");
        assertEquals("onValueSet({\"cart\":\"3 items\",\"uuid\":\"u1\"})", tab.script("onValueSet"));
        // A get under a new uuid returns the value stored earlier, so values persist across
        // messages while the uuid belongs to each request.
        tab.post("{\"message\":\"storage\",\"type\":\"value_get\",\"uuid\":\"u2\",\"keys\":[\"cart\"]}");
        assertEquals("onValueGet({\"cart\":\"3 items\",\"uuid\":\"u2\"})", tab.script("onValueGet"));
        // A value_get without keys fails with code 1.
        tab.post("{\"message\":\"storage\",\"type\":\"value_get\"}");
        assertTrue(tab.script("onStorageOperationFailed").contains("{\"code\":1,\"message\":\"`keys` is mandatory"));
        // A storage message with no type fails with code 3; the reply is found by that fragment
        // and must be the failure callback.
        tab.post("{\"message\":\"storage\",\"uuid\":\"u3\"}");
        assertTrue(tab.script("\"code\":3").startsWith("onStorageOperationFailed("));
    }

    @Test
    public void socialSignInListsTheNetworksAndOpensTheChosenOne() {
        tab.post("{\"message\":\"request\",\"type\":\"available_authorizations\"}");
        assertTrue(tab.script("onAvailableAuthorizations").contains("fb_sign_in"));
        tab.post("{\"message\":\"request\",\"type\":\"sign_in\",\"network\":\"fb_sign_in\"}");
        UserScreens.await(() -> shadowOf(tab.activity).peekNextStartedActivityForResult() != null);
        Intent login = shadowOf(tab.activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginWithFacebookFromWebActivity.class.getName(), login.getComponent().getClassName());
        // The login screen hands back its token under this extra key, and the success reply
        // carries it to the page.
        shadowOf(tab.activity).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.main.gopuff.presentation.login.RESULT_TOKEN_KEY", "session-token"));
        assertTrue(tab.script("onSignInSuccess").contains("session-token"));
        // An unlisted network fails with code 3.
        tab.post("{\"message\":\"request\",\"type\":\"sign_in\",\"network\":\"twitter\"}");
        assertTrue(tab.script("onSignInFailed").contains("\"code\":3"));
    }

    @Test
    public void thePagesFileInputGetsAGalleryPictureOrNothing() throws Exception {
        List<Uri[]> answers = new ArrayList<>();
        // Every answer the page's file input receives is collected, so a null answer is kept as an
        // entry too.
        ValueCallback<Uri[]> input = answers::add;
        WebChromeClient chrome = shadowOf(tab.page).getWebChromeClient();
        chrome.onShowFileChooser(tab.page, input, new Params());
        // Idling the main looper lets the picker dialog fragment be shown before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sources = (DialogFragment) tab.fragment.getChildFragmentManager().findFragmentByTag("ImagePickerDialog");
        sources.requireView().findViewById(R.id.fab_pick_photo_form_gallery).performClick();
        // Tapping the gallery source starts a GET_CONTENT pick for a result.
        ShadowActivity.IntentForResult gallery = shadowOf(tab.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // A three-byte file in the cache stands in for the picked picture; the input must receive
        // a file of that same length.
        File picture = File.createTempFile("gallery", ".jpg", app.getCacheDir());
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        shadowOf(tab.activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(3, new File(answers.get(0)[0].getPath()).length());

        // The same callback is offered a second time; cancelling the picker must answer it with
        // null.
        chrome.onShowFileChooser(tab.page, input, new Params());
        shadowOf(Looper.getMainLooper()).idle();
        sources = (DialogFragment) tab.fragment.getChildFragmentManager().findFragmentByTag("ImagePickerDialog");
        sources.onCancel(sources.requireDialog());
        assertNull(answers.get(1));
    }

    /** What the page's file input asks for. */
    private static final class Params extends WebChromeClient.FileChooserParams {
        /**
         * Single-file open mode for images only; the remaining getters return null or false.
         */
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        @Override public Intent createIntent() { return null; }
    }
}
