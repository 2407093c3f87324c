/*
 * Robolectric tests in which the shop page, with onboarding set to the web view, posts a sign_in
 * request and the tab starts a login activity for result. pageSignsInWith posts the message and
 * captures the started intent. googleHandsBack and facebookHandsBack build the login activity and
 * give it the result the network's own screen would return. returnsToThePage and endsOnThePage
 * pass the login's result back to the tab and read the script it ran on the page. The backend
 * grants a session only for codes and tokens registered with vouchFor, so the others end in
 * onSignInFailed with no session.
 */
package com.main.gopuff.presentation.login;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.await;
import static com.main.gopuff.UserScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.cart.web.ShopTab;
import app.navigation.ViewMode;

/**
 * The shop page, doing the onboarding itself (the developer menu's override), asks the app
 * to sign in with Google or Facebook; their own screens are outside, so the test hands back what
 * they would; the session token the backend gives goes back to the page, as do its refusals and a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginForWebPageTest {
    /**
     * A new tab is opened before each test, and every helper reads its activity and page.
     */
    private ShopTab tab;

    @Before
    public void openTheShop() {
        // Web onboarding must be set before the tab is built, so that the page handles sign-in
        // instead of native screens.
        app().component.settingsStoreProvider.get().setConfig("onboarding_type", ViewMode.Web);
        tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        // The page must finish loading before the scripts sent back to it run.
        tab.loaded();
    }

    /** The page asks for a sign-in; returns the login screen the tabs started for it. */
    private ShadowActivity.IntentForResult pageSignsInWith(String network) {
        // The network field chooses which login activity the tab starts.
        tab.post("{\"message\":\"request\",\"type\":\"sign_in\",\"network\":\"" + network + "\"}");
        await(() -> shadowOf(tab.activity).peekNextStartedActivityForResult() != null);
        return shadowOf(tab.activity).getNextStartedActivityForResult();
    }

    /** The login screen closes; the page gets the session the backend opened. */
    private void returnsToThePage(ShadowActivity.IntentForResult login, Activity screen, String network) {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivering the login's own result code and data to the tab is what sends the callback
        // script to the page.
        shadowOf(tab.activity).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String script = tab.script("onSignInSuccess");
        // The success script names the network and carries the token of the session the backend
        // opened.
        assertTrue(script, script.contains(network)
                && script.contains(app().component.sessionManagerProvider.get().authToken));
    }

    /** The login screen closed without a session; the page gets the callback named. */
    private void endsOnThePage(ShadowActivity.IntentForResult login, Activity screen, String callback, String network) {
        assertTrue(screen.isFinishing());
        shadowOf(tab.activity).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The page script is looked up by network name, and then checked for the expected
        // callback.
        String script = tab.script(network);
        assertTrue(script, script.contains(callback));
        // A refused or cancelled sign-in must leave no session behind.
        assertFalse(app().component.sessionManagerProvider.get().hasSession());
    }

    /** Google's screen (outside) hands back the result it would. */
    private LoginWithGoogleActivity googleHandsBack(ShadowActivity.IntentForResult login, int resultCode, Intent result) {
        LoginWithGoogleActivity google = Robolectric.buildActivity(LoginWithGoogleActivity.class, login.intent).setup().get();
        idle();
        // The Google activity starts its own sign-in screen for result, and answering that request
        // with the given code and data replays what the network would return.
        shadowOf(google).receiveResult(shadowOf(google).getNextStartedActivityForResult().intent, resultCode, result);
        idle();
        return google;
    }

    private static Intent googleAccount(String code) throws Exception {
        // Builds an account that carries only a server auth code through the library's JSON
        // factory zaa. The backend exchanges that code for a session.
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"serverAuthCode\":\"" + code
                + "\",\"expirationTime\":0,\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}"));
    }

    /** Facebook's screen (outside) hands back its token. */
    private LoginWithFacebookFromWebActivity facebookHandsBack(ShadowActivity.IntentForResult login, String token) {
        LoginWithFacebookFromWebActivity facebook = Robolectric.buildActivity(LoginWithFacebookFromWebActivity.class, login.intent).setup().get();
        idle();
        // The Facebook activity must already have launched the SDK's own screen before the
        // callback is invoked.
        assertEquals(FacebookActivity.class.getName(),
                shadowOf(facebook).getNextStartedActivityForResult().intent.getComponent().getClassName());
        LoginWithFacebookFromWebFragment fragment = (LoginWithFacebookFromWebFragment) facebook.getSupportFragmentManager().getFragments().get(0);
        AccessToken access = new AccessToken(token, FacebookSdk.getApplicationId(), "user-2", null, null, null, null, null, null, null);
        // The fragment's callback is called directly with a login result built from the token, in
        // place of the SDK screen.
        fragment.getFacebookCallback$gopuff().onSuccess(new LoginResult(access, Collections.singleton("email"), Collections.emptySet()));
        idle();
        return facebook;
    }

    @Test
    public void google() throws Exception {
        // Only this code is vouched for, so the backend opens a session for it.
        backend.vouchFor("google-code", "+12015550131");
        ShadowActivity.IntentForResult login = pageSignsInWith("google_sign_in");
        returnsToThePage(login, googleHandsBack(login, Activity.RESULT_OK, googleAccount("google-code")), "google_sign_in");
    }

    @Test
    public void facebook() {
        backend.vouchFor("fb-token", "+12015550132");
        ShadowActivity.IntentForResult login = pageSignsInWith("fb_sign_in");
        returnsToThePage(login, facebookHandsBack(login, "fb-token"), "fb_sign_in");
    }

    /** Sign-ins the backend refuses end with the page's onSignInFailed; a cancelled Google sign-in with its cancel. */
    @Test
    public void refusedAndCancelledSignInsReachThePage() throws Exception {
        ShadowActivity.IntentForResult login = pageSignsInWith("google_sign_in");
        // The forged code and token were never vouched for, so the backend refuses both.
        endsOnThePage(login, googleHandsBack(login, Activity.RESULT_OK, googleAccount("forged-code")), "onSignInFailed", "google_sign_in");
        login = pageSignsInWith("fb_sign_in");
        endsOnThePage(login, facebookHandsBack(login, "forged-token"), "onSignInFailed", "fb_sign_in");
        login = pageSignsInWith("google_sign_in");
        // A cancel status makes the Google activity finish with RESULT_CANCELED, and the page then
        // gets a script containing code 1.
        LoginWithGoogleActivity google = googleHandsBack(login, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", Status.RESULT_CANCELED));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(google).getResultCode());
        endsOnThePage(login, google, "\"code\":1", "google_sign_in");
    }
}
