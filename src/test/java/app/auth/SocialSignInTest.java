/*
 * Opens the tabs screen, moves into the login flow and feeds the welcome screen's Facebook
 * callback a token the backend will refuse. It then checks that the refusal's text is shown in a
 * dialog and that no session is stored. Calling the callback's onSuccess directly skips the
 * Facebook SDK's own login screen.
 */
package app.auth;

import static com.main.gopuff.UserScreens.app;
import static com.main.gopuff.UserScreens.await;
import static com.main.gopuff.UserScreens.idle;
import static com.main.gopuff.UserScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.main.gopuff.R;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.login.LoginFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** The social sign-in's error path (the sign-ins themselves: LoginFromStartTest, LoginForWebPageTest). */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    /** A Facebook token the backend refuses shows the backend's error on the welcome screen, not an expired session. */
    @Test
    public void aRefusedFacebookTokenShowsTheBackendsError() {
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // idle() between steps lets the main looper run the work each screen posted before the
        // next step looks at it.
        idle();
        // The login activity is launched with the intent that UserScreens.started returns for the
        // tabs screen, not with a bare intent.
        LoginFlowActivity login = Robolectric.buildActivity(LoginFlowActivity.class, started(tabs, LoginFlowActivity.class)).setup().get();
        idle();
        login.findViewById(R.id.button_login_with_facebook).performClick();
        idle();
        WelcomeFragment welcome = (WelcomeFragment) login.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_holder);
        // Only the token string, the application id and the user id are set; the remaining
        // AccessToken fields are null.
        AccessToken token = new AccessToken("forged", FacebookSdk.getApplicationId(), "user-1", null, null, null, null, null, null, null);
        welcome.getFacebookCallback$gopuff().onSuccess(new LoginResult(token, Collections.singleton("email"), Collections.emptySet()));
        // The dialog does not appear at once, so the test polls until one exists before reading
        // its message.
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("can't be verified here", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString());
        assertFalse(app().component.sessionManagerProvider.get().hasSession());
    }
}
