/*
 * Robolectric tests that start TabsActivity without a session, take the LoginFlowActivity it
 * launches and play the flow on its views. openLogin builds both activities and keeps the login
 * intent so that the tabs can receive the result later. type fills a field, presses a button and
 * idles so the next fragment appears. One test signs up with a texted code and an email, then
 * checks the user, the address the page kept and the shop URL against the new session. The other
 * follows the welcome screen's terms link and signs in through the Facebook callback.
 */
package com.main.gopuff.presentation.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.account.support.SessionManager;
import app.auth.EnterEmailFragment;
import app.auth.WelcomeFragment;

import static com.main.gopuff.TestGoPuffApplication.backend;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.smsArrives;
import static com.main.gopuff.UserScreens.started;

/**
 * The login flow as the launcher opens it without a session, played by the user on its
 * screens against the backend stand-in. The SMS and Facebook's screen are outside: the test hands
 * over what they would.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFromStartTest {
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
    /**
     * One SessionManager from the component, which the tests read after each step to see whether
     * it holds a session.
     */
    private final SessionManager session = app.component.sessionManagerProvider.get();
    private TabsActivity tabs;
    private Intent loginIntent;
    private LoginFlowActivity login;

    private void openLogin() {
        tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        // The intent the tabs started is kept so that the login's result can be delivered back
        // against it.
        loginIntent = started(tabs, LoginFlowActivity.class);
        login = Robolectric.buildActivity(LoginFlowActivity.class, loginIntent).setup().get();
        idle();
    }

    private void type(int field, String text, int button) {
        ((EditText) login.findViewById(field)).setText(text);
        login.findViewById(button).performClick();
        // Idling lets the click's asynchronous work and any fragment change finish before the next
        // step.
        idle();
    }

    @Test
    public void aTextedCodeAndAnEmailSignUpAndOpenTheShop() {
        // The address the shop page kept for the visitor (storage bridge) becomes the first one.
        app.getSharedPreferences("com.main.gopuff.data.storage.EldenixStorage", 0).edit().putString("address",
                "{\"results\":[{\"formatted_address\":\"1 Main St\",\"geometry\":{\"location\":{\"lat\":39.9,\"lng\":-75.1}},"
                        + "\"address_components\":[{\"long_name\":\"19104\",\"short_name\":\"19104\",\"types\":[\"postal_code\"]}]}]}").commit();
        openLogin();
        // The mobile-number option shows the phone field, which must accept touch focus for
        // typing.
        login.findViewById(R.id.button_enter_mobile_number).performClick();
        idle();
        assertTrue(login.findViewById(R.id.edit_text_phone_number).isFocusableInTouchMode());
        // The number is sent in its formatted form, and the backend records the code it texted to
        // that form.
        type(R.id.edit_text_phone_number, "+1 201-555-0125", R.id.button_next);
        // The SMS Retriever hands over the message with the code the backend texted.
        smsArrives(backend.codeSentTo("+1 201-555-0125") + " is your code");
        // Verifying the code opens a session, and because the account has no email yet, the flow
        // moves to the email step.
        assertTrue(session.hasSession());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder) instanceof EnterEmailFragment);

        type(R.id.edit_text_email, "ann@example.org", R.id.button_sign_up);
        // Signing up finishes the flow with RESULT_OK and a trial session. The email reaches the
        // stored user, and the postal code 19104 from the kept address becomes the current
        // address's zip.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing() && session.hasTrialSession());
        assertEquals("ann@example.org", app.component.userServiceProvider.get().getCurrentUser().blockingGet().email);
        assertEquals("19104", app.component.addressPreferencesProvider.get().getCurrentAddress().zip);

        // Delivering the result to the tabs makes them load the shop with the new token in its
        // URL.
        shadowOf(tabs).receiveResult(loginIntent, Activity.RESULT_OK, null);
        idle();
        String shop = shadowOf((WebView) tabs.findViewById(R.id.webview_cart)).getLastLoadedUrl();
        assertTrue(shop, shop.contains("gopuff_auth=" + session.authToken));
    }

    @Test
    public void facebookSignsInFromTheWelcomeScreenWhoseLinksOpen() {
        // The backend accepts only this token and opens a session for the number given.
        backend.vouchFor("fb-token", "+12015550130");
        openLogin();
        login.findViewById(R.id.text_terms).performClick();
        // The terms text opens a link whose data ends in terms-and-conditions.
        assertTrue(shadowOf(login).getNextStartedActivity().getDataString().endsWith("terms-and-conditions"));

        login.findViewById(R.id.button_login_with_facebook).performClick();
        idle();
        // The button launches the SDK's screen. The test then goes past it by calling the welcome
        // fragment's callback with a token.
        assertEquals(FacebookActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        WelcomeFragment welcome = (WelcomeFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder);
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "user-1", null, null, null, null, null, null, null);
        welcome.getFacebookCallback$gopuff().onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.emptySet()));
        idle();
        assertTrue(session.hasSession());
        // After a Facebook sign-in the flow still asks for an email.
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder) instanceof EnterEmailFragment);
    }
}
