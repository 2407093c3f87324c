/*
 * Builds the tabs activity from an intent, finds the web shop fragment and its WebView, and then
 * lets tests act as the page: report that it loaded, post bridge messages and wait for the scripts
 * the app asks the WebView to evaluate. The static signIn is called before a tab is built, so the
 * activity starts with a user who already has a profile e-mail, a current address and a synced web
 * shop user.
 */
package app.cart.web;

import static com.main.gopuff.UserScreens.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.main.gopuff.R;
import com.main.gopuff.UserScreens;
import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams;
import com.main.gopuff.presentation.cart.WebCartFragment;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.robolectric.Robolectric;

import app.account.flow.AuthRepository;
import app.account.support.MixUserSync;
import app.account.support.SessionManager;
import app.attribution2.WebViewBridge;
import app.di.component.AppComponent2;

/**
 * The web shop tab as TabsActivity opens it, and the page's side of it: the page loads the URL the
 * tab gives its WebView, posts to the tab's JavaScript bridges, and gets the scripts the WebView is
 * asked to run (under Robolectric the WebView runs nothing, so the test plays the page).
 */
public final class ShopTab {
    public final TabsActivity activity;
    public final WebCartFragment fragment;
    public final WebView page;

    public ShopTab(Intent intent) {
        activity = Robolectric.buildActivity(TabsActivity.class, intent).setup().get();
        // The shop fragment sits in the R.id.web_view container of the tabs activity.
        fragment = (WebCartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.web_view);
        page = fragment.getBinding().webviewCart;
    }

    /** A user with all the shop asks for (phone, e-mail, an address, the web session), signed in as the login flow leaves one. */
    public static SessionManager signIn(String phone) throws Exception {
        UserScreens.signIn(phone);
        AppComponent2 graph = UserScreens.app().component;
        AuthRepository auth = graph.usersRepositoryProvider.get();
        AddressEntity address = new AddressEntity();
        address.address = "1 Main St";
        address.zip = "19104";
        // The address is created through the app's own AddressesService, so it belongs to the
        // signed-in user; the saved copy carries the server's id.
        AddressEntity saved = graph.addressesServiceProvider.get().createAddress(address).blockingGet();
        // The profile returned by the e-mail update is passed to profileSaver, so the app's stored
        // profile also holds the e-mail.
        auth.profileSaver.accept(auth.userService.updateUserData(new UpdateUserProfileParams("ann@example.org", null, null)).blockingGet());
        // The login flow ends with the current address chosen, and the web shop's user moved to it.
        MixUserSync mixUser = graph.mixUserSyncProvider.get();
        graph.addressPreferencesProvider.get().updateAddress(saved);
        // The choice spreads asynchronously, so signIn returns only once the web shop user's
        // address id equals the saved one.
        await(() -> mixUser.mixUserState.getValue().addressId == saved.id);
        return graph.sessionManagerProvider.get();
    }

    /** The URL the WebView was last asked to load, once there is one. */
    public String url() {
        // Blocks until loadUrl has been called, so loaded() always passes a real URL.
        await(() -> shadowOf(page).getLastLoadedUrl() != null);
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The page reports it has loaded, as the WebView does: the tab's queued scripts may run. */
    public void loaded() {
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The client's started and finished callbacks are called in that order with the same URL;
        // the looper is then idled so work posted on finish runs.
        client.onPageStarted(page, url(), null);
        client.onPageFinished(page, url());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page posts a message to the app: WebCartAndroid.postMessage. */
    public void post(String message) {
        ((WebViewBridge) shadowOf(page).getJavascriptInterface("WebCartAndroid")).postMessage(message);
    }

    /** Waits until the script the WebView was last asked to run names this, and returns it. */
    public String script(String name) {
        // String.valueOf turns the absence of a script into the text "null", so the wait does not
        // throw before the first script. Only the latest script is checked, so one replaced before
        // a poll sees it is missed.
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains(name));
        return shadowOf(page).getLastEvaluatedJavascript().trim();
    }
}
