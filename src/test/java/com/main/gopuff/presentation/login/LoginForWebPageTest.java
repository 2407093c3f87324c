package com.main.gopuff.presentation.login;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.await;
import static com.main.gopuff.UserScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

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
 * C8, C9: the shop page, doing the onboarding itself (the developer menu's override), asks the app
 * to sign in with Google or Facebook; their own screens are outside, so the test hands back what
 * they would; the session token the backend gives goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginForWebPageTest {
    private ShopTab tab;

    @Before
    public void openTheShop() {
        app().component.settingsStoreProvider.get().setConfig("onboarding_type", ViewMode.Web);
        tab = new ShopTab(new Intent(Intent.ACTION_MAIN));
        tab.loaded();
    }

    /** The page asks for a sign-in; returns the login screen the tabs started for it. */
    private ShadowActivity.IntentForResult pageSignsInWith(String network) {
        tab.post("{\"message\":\"request\",\"type\":\"sign_in\",\"network\":\"" + network + "\"}");
        await(() -> shadowOf(tab.activity).peekNextStartedActivityForResult() != null);
        return shadowOf(tab.activity).getNextStartedActivityForResult();
    }

    /** The login screen closes; the page gets the session the backend opened. */
    private void returnsToThePage(ShadowActivity.IntentForResult login, Activity screen, String network) {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(tab.activity).receiveResult(login.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        String script = tab.script("onSignInSuccess");
        assertTrue(script, script.contains(network)
                && script.contains(app().component.sessionManagerProvider.get().authToken));
    }

    @Test
    public void google() throws Exception {
        backend.vouchFor("google-code", "+12015550131");
        ShadowActivity.IntentForResult login = pageSignsInWith("google_sign_in");
        LoginWithGoogleActivity google = Robolectric.buildActivity(LoginWithGoogleActivity.class, login.intent).setup().get();
        idle();
        ShadowActivity.IntentForResult signIn = shadowOf(google).getNextStartedActivityForResult();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"serverAuthCode\":\"google-code\",\"expirationTime\":0,"
                + "\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}");
        shadowOf(google).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle();
        returnsToThePage(login, google, "google_sign_in");
    }

    @Test
    public void facebook() {
        backend.vouchFor("fb-token", "+12015550132");
        ShadowActivity.IntentForResult login = pageSignsInWith("fb_sign_in");
        LoginWithFacebookFromWebActivity facebook = Robolectric.buildActivity(LoginWithFacebookFromWebActivity.class, login.intent).setup().get();
        idle();
        LoginWithFacebookFromWebFragment fragment = (LoginWithFacebookFromWebFragment) facebook.getSupportFragmentManager().getFragments().get(0);
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "user-2", null, null, null, null, null, null, null);
        fragment.getFacebookCallback$gopuff().onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.emptySet()));
        idle();
        returnsToThePage(login, facebook, "fb_sign_in");
    }
}
