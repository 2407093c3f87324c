package app.auth;

import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.entity.request.user.SignInWithFacebookParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.analytics.event.ProfileErrorEvent;

/** C9's error path (the sign-ins themselves: LoginForWebPageTest, LoginFromStartTest). */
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
}
