package app.cart.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.places.api.Places;
import com.snapchat.kit.sdk.SnapCreative;
import com.sun.net.httpserver.HttpServer;
import com.main.gopuff.data.entity.trial.EldenixLoadingEvent;
import com.squareup.moshi.Moshi;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.account.support.ClipboardHelper;
import app.account.support.FileDownloader;
import app.account.support.InstagramShareHelper;
import app.account.support.SessionManager;
import app.attribution2.DeepLinkProcessor;
import app.attribution2.PhotoSource;
import app.attribution2.VerificationManager;
import app.cart.sharing.SharingPresenter;
import app.feature.share.ImageDownloadPresenter;
import app.attribution2.WebViewBridge;
import app.clipboard.ClipboardPresenter;
import app.data.mapping.WrapperAdapterFactory;
import app.eldenix.loading.EldenixLoadingPresenter;
import app.feature.geolocation.LocationPresenter;
import app.mvp.base.ViewBoundPresenter;
import app.places.Clock;
import app.places.LocationProvider;
import app.places.location.LocationContext;
import com.main.gopuff.presentation.common.util.AppStateListener;
import app.analytics.event.ApplicationEventManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The web page's bridges: a page message in through WebViewBridge, the app's work done, the reply out to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageBridgesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /** The page's own bus, as WebCartActivity gives it to EventWebView and to the bridge presenters. */
    private final EventBus pageBus = new EventBus();
    private final WebViewBridge page = new WebViewBridge(pageBus, new Moshi.Builder().add(new WrapperAdapterFactory()).build(), null);
    private final PageRecorder view = new PageRecorder();

    @Before
    public void runIoWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    private void attach(ViewBoundPresenter<?> presenter) {
        presenter.attachView(view);
        presenter.register(pageBus);
    }

    /** Delivers the page message: parsing runs on io, the event reaches its presenter on the main thread. */
    private void post(String message) {
        page.postMessage(message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void copiesThePagesTextToTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        attach(new ClipboardPresenter(new ClipboardHelper(clipboard)));
        post("{\"message\":\"request\",\"type\":\"copy_to_clipboard\",\"text\":\"PROMO10\"}");
        assertEquals("PROMO10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("showToast Copied", view.last());
    }

    @Test
    public void geolocationRequestsReportWhyNoFixCame() {
        view.context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Places.initialize(context, "places-key");
        attach(new LocationPresenter(new AppStateListener(new EventBus(), new ApplicationEventManager(new EventBus())),
                new LocationProvider(new LocationContext(context, context.getMainLooper()), new Clock())));
        post("{\"message\":\"request_geolocation\",\"prompt\":false,\"request_in_background\":true}");
        assertEquals("updateGeolocation GeolocationError(errorMessage=Permission never requested, errorNumber=3)", view.last());

        shadowOf((android.app.Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        post("{\"message\":\"request_geolocation\",\"prompt\":false,\"request_in_background\":true}");
        // The host has no Google Play services, so the location settings check fails.
        for (int i = 0; i < 100 && view.calls.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertEquals("updateGeolocation GeolocationError(errorMessage=Could not get location, errorNumber=4)", view.last());
    }

    @Test
    public void theSmsCodeGoesToAPageWithoutASession() {
        VerificationManager verification = new VerificationManager(context);
        attach(new EldenixLoadingPresenter(verification, new SessionManager(context)));
        pageBus.post(new EldenixLoadingEvent());
        verification.onCodeReceived("4821");
        assertEquals("showVerificationCode 4821", view.last());
    }

    @Test
    public void sharingOffersItsMethodsAndSharesWhatThePageGives() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        view.context = activity;
        attach(new SharingPresenter(new FileDownloader(context),
                new DeepLinkProcessor(context, SnapCreative.getApi(context), SnapCreative.getMediaFactory(context)),
                new InstagramShareHelper(activity)));
        post("{\"message\":\"request\",\"type\":\"social_sharing_methods\"}");
        // No Instagram app on this host, so its story is not offered.
        assertEquals("showSocialSharingMethods SharingMethods(sharingMethods=[SharingMethod(method=Share, name=Standard sharing), "
                + "SharingMethod(method=SaveAndShare, name=Save to gallery and share), SharingMethod(method=Save, name=Save to gallery), "
                + "SharingMethod(method=SnapchatStories, name=Snapchat story)])", view.last());
        post("{\"message\":\"share\",\"method\":\"share\",\"data\":{\"text\":\"Snacks!\",\"url\":\"https://shop.example/r/1\"}}");
        assertEquals("shareText Snacks! https://shop.example/r/1", view.last());
        post("{\"message\":\"share\",\"data\":{\"text\":\"Snacks!\"}}");
        assertEquals("showSharingMethods [SharingMethod(method=Share, name=Standard sharing)]", view.last());
        post("{\"message\":\"share\",\"data\":{}}");
        assertEquals("showMessage The image could not be downloaded", view.last());
    }

    @Test
    public void aDownloadedImageIsSavedThenShared() throws Exception {
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/deal.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        images.start();
        try {
            view.context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            attach(new ImageDownloadPresenter(new FileDownloader(context)));
            String url = "http://127.0.0.1:" + images.getAddress().getPort();
            post("{\"message\":\"download_image\",\"url\":\"" + url + "/deal.png\",\"share\":true}");
            assertTrue(view.last(), view.last().startsWith("shareImage content://media/external_primary/images/media/"));
            post("{\"message\":\"download_image\",\"url\":\"" + url + "/gone.png\",\"share\":false}");
            assertEquals("showMessage The image could not be downloaded", view.last());
        } finally {
            images.stop(0);
        }
    }

    @Test
    public void scriptsForThePageWaitUntilItHasLoaded() {
        List<String> ran = new ArrayList<>();
        WebView webView = new WebView(context) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
                ran.add(script);
            }
        };
        ScriptRunner runner = new ScriptRunner("cart");
        runner.evaluate("first()");
        runner.evaluate("second()");
        runner.onPageAvailable(webView);
        ShadowLooper.idleMainLooper();
        runner.onPause();
        runner.evaluate("third()");
        assertEquals(Arrays.asList("first()", "second()"), ran);
        runner.onResume(webView);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("first()", "second()", "third()"), ran);
    }

    @Test
    public void thePagesFileInputGetsAGalleryPictureOrNothing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        ImagePickerDelegate picker = new ImagePickerDelegate(activity.getSupportFragmentManager(), page, activity);
        List<Uri[]> answers = new ArrayList<>();
        picker.setFilePathCallback(answers::add);
        new PermissionCallback(picker).onSourceSelected(PhotoSource.GALLERY);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());

        File picture = File.createTempFile("gallery", ".jpg", context.getCacheDir());
        Files.write(picture.toPath(), new byte[]{9, 8, 7});
        picker.easyImage.handleActivityResult(asked.requestCode & 0xffff, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)), activity, picker);
        assertEquals(1, answers.get(0).length);
        assertEquals(3, new File(answers.get(0)[0].getPath()).length());

        picker.setFilePathCallback(answers::add);
        new PermissionCallback(picker).onCancelled();
        assertEquals(null, answers.get(1));
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
