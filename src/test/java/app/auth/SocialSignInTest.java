package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams;
import com.main.gopuff.data.entity.trial.RequestEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.event.ProfileErrorEvent;
import app.bridge.NativeCapability;
import app.presentation.socialLogin.SocialLoginPresenter;

/** C9 error path (the sign-ins themselves: LoginForWebPageTest) and W11: the page's sign-in requests. */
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
    public void aRefusedFacebookTokenIsReported() {
        SignInPresenter fromWeb = new SignInPresenter(bed.authRepository, bed.networkManager, bed.eventManager);
        fromWeb.setView(screen);
        bed.authRepository.signInWithFacebook(new SignInWithFacebookParams("forged")).subscribe(new SignInObserver(fromWeb, screen));
        assertTrue(bed.events.get(bed.events.size() - 1) instanceof ProfileErrorEvent);
    }

    @Test
    public void theWebPageAsksForSignInNetworksAndGetsTheResults() {
        SocialLoginPresenter presenter = new SocialLoginPresenter(bed.sessionManager, bed.eventManager, bed.authRepository.googleSignInManager);
        presenter.setView(screen);
        presenter.register(bed.eventBus);
        bed.eventBus.post(new RequestEvent(null, NativeCapability.AvailableAuthorizations, null, null));
        assertEquals("onAvailableAuthorizations 2", screen.last());
        bed.eventBus.post(new RequestEvent(null, NativeCapability.SignIn, "fb_sign_in", null));
        assertEquals("startLoginActivity fb_sign_in", screen.last());
        bed.eventBus.post(new RequestEvent(null, NativeCapability.SignIn, "twitter", null));
        assertEquals("onSignInFailed 3", screen.last());

        presenter.showSessionSuccess("session-token", "fb_sign_in");
        assertEquals("onSignInSuccess session-token", screen.last());
        presenter.showSocialLoginCanceled("google_sign_in");
        assertEquals("onSignInFailed 1", screen.last());
    }
}
