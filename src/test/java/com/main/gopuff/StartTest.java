/*
 * Starts the app through its launcher and link intents under Robolectric and checks where each
 * start leads: to the login flow without a session, to the web shop fragment and its URL with one,
 * and to the addresses screen for a link. Two more tests follow background paths end to end. A
 * broadcast delivery-zone change makes the brand-phrase worker fetch again, and network
 * capabilities reported from another thread reach the connectivity log. After every start the main
 * looper is idled so that posted work has run before anything is asserted.
 */
package com.main.gopuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.main.gopuff.data.source.schedule.RefreshBrandPhrasesWorker;
import com.main.gopuff.presentation.addresses.AddressesActivity;
import com.main.gopuff.presentation.cart.WebCartFragment;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import app.account.support.SessionManager;
import app.cart.web.ShopTab;
import app.logging.LogListener;
import app.logging.Logger;
import app.navigation.MainNavigator;

/**
 * The app as its manifest starts it (GoPuffApplication, then the launcher TabsActivity), against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * The cast reaches the app's initializer and injected component, which the tests read
     * directly.
     */
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();

    /**
     * setup() drives the activity through create, start, resume and visible. The looper is idled
     * afterwards so that what those callbacks posted, such as fragment transactions or the start
     * of another screen, has happened before the caller looks.
     */
    private TabsActivity launch(Intent intent) {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /**
     * The launcher's first screen without a session: the login flow, printed and saved as an image
     * (target/first-screen.png).
     */
    @Test
    public void withoutSessionTheLauncherOpensTheLoginFlow() throws Exception {
        // Counts what the application's start ran before the test begins, so adding or removing
        // one initialisation changes this number.
        assertEquals(20, app.initializer.initialisations.size());
        TabsActivity tabs = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Without a session the tabs start the login flow. Robolectric only records that start, so
        // the login activity is built by hand from the recorded intent.
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(LoginFlowActivity.class.getName(), next.getComponent().getClassName());
        LoginFlowActivity login = Robolectric.buildActivity(LoginFlowActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = login.getWindow().getDecorView();
        // No display lays out the window, so the decor view is measured and laid out at a fixed
        // 480 by 800 before its texts are collected or it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("First screen: " + login.getClass().getSimpleName() + ": " + texts(root, new StringBuilder()));
        // Native graphics mode makes drawing into this bitmap produce real pixels. PNG is
        // lossless, so the quality of 100 does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void withSessionTheLauncherShowsTheWebShop() throws Exception {
        SessionManager session = ShopTab.signIn("+15550990");
        TabsActivity tabs = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The shop fragment in the web_view container, together with no recorded start of another
        // screen, is what separates this path from the sessionless one.
        assertTrue(tabs.getSupportFragmentManager().findFragmentById(R.id.web_view) instanceof WebCartFragment);
        assertNull(shadowOf(tabs).getNextStartedActivity());
        // What the tab's graph injected, and the tab reads.
        assertTrue(tabs.navigationManager instanceof MainNavigator);
        assertEquals(9, tabs.presenters.size());
        assertNotNull(tabs.pushNotificationsPresenter);
        assertNotNull(tabs.activeOrdersPresenter);
        assertTrue(tabs.shouldLoginOnStart);
        // The shop page it loads is the user's, with the app's session and the web shop's.
        WebView page = tabs.findViewById(R.id.webview_cart);
        // The page URL is loaded asynchronously after the start, so the test waits up to ten
        // seconds for any load before it reads the URL.
        UserScreens.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(TestGoPuffApplication.backend.url() + "trial/shop?user_id=" + session.userId + "&"));
        assertTrue(url, url.contains("&gopuff_auth=" + session.authToken + "&eldenix_session_v1=" + session.trialAuthToken));
        assertTrue(url, url.endsWith("&shownav=true"));
    }

    @Test
    public void aDeepLinkIsRoutedFromTheTabs() throws Exception {
        ShopTab.signIn("+15550990");
        // The tabs route the open/addresses link by starting the addresses screen, which
        // Robolectric records as the next started activity.
        TabsActivity tabs = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("gopuff://open/addresses")));
        assertEquals(AddressesActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /** A delivery-zone change drops the cached brand phrases; the worker fetches them again through the graph. */
    @Test
    public void aWorkerRunsThroughTheGraph() throws Exception {
        // The phrase is put on the backend first, so that the worker's fetch has something to
        // store.
        TestGoPuffApplication.backend.addPhrase("subscription", "Free delivery");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is reported as validated before the broadcast, so the work enqueued
        // by the zone change sees a working connection.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action.delivery_zone.changed"));
        WorkInfo.State state = null;
        // Polls up to 100 times, with a 50 ms sleep and a looper idle on each round so that
        // WorkManager's main-thread steps advance. The unique work is named after the worker
        // class, and an empty list means it has not been enqueued yet.
        for (int i = 0; i < 100 && state != WorkInfo.State.SUCCEEDED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(app)
                    .getWorkInfosForUniqueWork(RefreshBrandPhrasesWorker.class.getName()).get();
            state = infos.isEmpty() ? null : infos.get(0).getState();
            Thread.sleep(50);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // Success alone is not enough: the fetched phrases must also have been written to the
        // app's preferences under brand_phrases.
        assertNotNull(app.component.prefManagerProvider.get().preferences.getString("brand_phrases", null));
    }

    /** The system reports a network's capabilities on a thread of its own; the monitor logs the state. */
    @Test
    public void theConnectivityMonitorLogsANetworkTheSystemReportsFromItsThread() throws Exception {
        // The listener is added before the launch so that it sees every connectivity entry; only
        // the data map of each entry is kept. The next application's start clears the listener
        // list.
        List<Map<String, String>> logged = new ArrayList<>();
        Logger.listeners.add(new LogListener() {
            public void onError(Throwable t, Map<String, String> data) { }
            public void onLog(int level, String tag, String msg, Map<String, String> data) {
                if (tag.equals("connectivity")) logged.add(data);
            }
            public void onScreenView(String screen) { }
        });
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The shadow lists the callbacks the app registered. Calling them on a new thread and
        // waiting on the FutureTask mimics the system reporting off the main thread, and get()
        // rethrows anything a callback threw.
        FutureTask<Void> system = new FutureTask<>(() -> shadowOf(connectivity).getNetworkCallbacks()
                .forEach(callback -> callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), wifi)), null);
        new Thread(system).start();
        system.get();
        // Idling runs what the callback posted to the main thread before the log is read. The last
        // entry is the state after the wifi report.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, String> state = logged.get(logged.size() - 1);
        assertEquals("true", state.get("connected"));
        assertEquals("true", state.get("internet"));
        assertEquals("wifi", state.get("transport"));
    }

    /**
     * Walks the tree depth first, appending each non-empty TextView text in quotes followed by a
     * space, so buttons reading Sign in and Next give "Sign in" "Next". Returns the same builder
     * so that calls can be chained.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('"').append(((TextView) view).getText()).append("\" ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
