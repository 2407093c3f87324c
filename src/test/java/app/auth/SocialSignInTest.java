package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.event.ProfileErrorEvent;

/** C2, C8, C9: Facebook and Google sign-in, on the welcome screen and for the web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SocialSignInTest {
    private final AuthTestBed bed = new AuthTestBed();
    private final RecordingView screen = new RecordingView();

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void aFacebookTokenOpensASessionAndARefusedOneIsReported() {
        bed.backend.vouchFor("fb-token", "+12015550130");
        WelcomePresenter welcome = new WelcomePresenter(bed.authRepository, bed.networkManager, bed.eventManager);
        welcome.setView(screen);
        bed.authRepository.signInWithFacebook(new SignInWithFacebookParams("fb-token")).subscribe(new WelcomeFacebookObserver(welcome, screen));
        assertEquals("showUserProfile " + bed.sessionManager.authToken, screen.last());

        SignInPresenter fromWeb = new SignInPresenter(bed.authRepository, bed.networkManager, bed.eventManager);
        fromWeb.setView(screen);
        bed.authRepository.signInWithFacebook(new SignInWithFacebookParams("fb-token")).subscribe(new SignInObserver(fromWeb, screen));
        assertEquals("showUserProfile " + bed.sessionManager.authToken, screen.last());
        bed.authRepository.signInWithFacebook(new SignInWithFacebookParams("forged")).subscribe(new SignInObserver(fromWeb, screen));
        assertTrue(bed.events.get(bed.events.size() - 1) instanceof ProfileErrorEvent);
    }

    @Test
    public void googleSignInForTheWebPageReturnsTheSessionToken() throws Exception {
        GoogleSignInPresenter presenter = new GoogleSignInPresenter(bed.networkManager, bed.authRepository, bed.authRepository.googleSignInManager);
        presenter.setView(screen);
        assertTrue(screen.last().startsWith("launchSignInIntent"));
        presenter.handleSignInResult(null);
        assertEquals("onSignInCancelled", screen.last());

        bed.backend.vouchFor("google-code", "+12015550131");
        presenter.handleSignInResult(GoogleSignInAccount.zaa("{\"serverAuthCode\":\"google-code\",\"expirationTime\":0,"
                + "\"obfuscatedIdentifier\":\"1\",\"grantedScopes\":[]}"));
        assertEquals("showWarning " + bed.sessionManager.authToken, screen.last());
    }
}
