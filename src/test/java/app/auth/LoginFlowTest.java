/*
 * Drives the startup and code-verification presenters against a test bed's account objects, with
 * RecordingView in place of the screens, and checks both the calls the presenters make and whether
 * a session is left stored. JUnit creates a new instance for each test method, so every test
 * builds its own bed and graph from these fields, and close() releases the bed afterwards.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.source.api.AddressesService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.flow.AddressRepository;
import app.account.support.AddressPreferences;
import app.attribution2.VerificationManager;
import app.di.module.AddressesServiceFactory;
import app.eldenix.storage.EldenixStorage;

/** The login flow's error paths: a session the server revoked, a wrong texted code (the flow itself: LoginFromStartTest). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginFlowTest {
    private final AuthTestBed bed = new AuthTestBed();
    /**
     * The repository gets the bed's session manager and preferences and an AddressesService made
     * by AddressesServiceFactory from the bed's module and its v3 supplier; its two other
     * collaborators are null.
     */
    private final AddressRepository addresses = new AddressRepository(bed.sessionManager, null, null,
            (AddressesService) new AddressesServiceFactory(bed.module, () -> bed.v3).get(), bed.prefs);
    private final AddressPreferences addressPrefs = new AddressPreferences(bed.prefs, bed.broadcasts);
    private final StartupPresenter presenter = new StartupPresenter(bed.authRepository, addresses, bed.sessionManager,
            addressPrefs, bed.networkManager, bed.eventManager, new EldenixStorage(bed.context), bed.moshi);
    private final RecordingView screens = new RecordingView();
    private final VerificationManager sms = new VerificationManager(bed.context);
    private final VerificationPresenter codePresenter = new VerificationPresenter(bed.authRepository, bed.networkManager,
            bed.eventManager, sms);

    @After
    public void close() {
        bed.close();
    }

    @Test
    public void aRevokedSessionLogsOut() {
        bed.signIn("+12015550124");
        // The server revokes the token while the session manager still holds it, so the client
        // still behaves as signed in.
        bed.users.logout("Token token=" + bed.sessionManager.authToken).blockingAwait();
        presenter.setView(screens);
        // "email" is what RecordingView records for the no-argument showTitle.
        assertEquals("email", screens.last());

        // With the stored "user_profile" entry gone, restoreSession has only the revoked token to
        // go on, and the test requires that to end the session.
        bed.prefs.remove("user_profile");
        presenter.restoreSession();
        assertFalse(bed.sessionManager.hasSession());
    }

    @Test
    public void aWrongCodeIsRefusedAndAResentCodeStillSignsIn() {
        String phone = "+1 201-555-0126";
        codePresenter.setView(screens);
        bed.authRepository.sendPhoneNumberToConfirm(phone).blockingAwait();
        bed.authRepository.confirmPhoneNumber(phone, "000000");
        // Entries join the call name and its argument, so this checks that the server's error text
        // reached showError.
        assertEquals("showError is invalid", screens.last());
        assertTrue(screens.calls.contains("showInvalidCodeError"));
        assertFalse(bed.sessionManager.hasSession());

        // The second send goes through SessionCompleteObserver; each assertion after it pins the
        // last non-progress call at that step.
        bed.authRepository.sendPhoneNumberToConfirm(phone).subscribe(new SessionCompleteObserver(codePresenter, screens));
        assertEquals("showCodeVerified", screens.last());
        // codeSentTo reads back the code the backend issued for this number, so this time the
        // valid code is confirmed.
        bed.authRepository.confirmPhoneNumber(phone, bed.backend.codeSentTo(phone));
        assertEquals("showCodeSent", screens.last());
        assertTrue(bed.sessionManager.hasSession());
    }
}
