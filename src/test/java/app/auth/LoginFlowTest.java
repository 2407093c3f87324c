package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.main.gopuff.data.entity.AddressEntity;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.request.user.ChangeEmailParams;
import com.main.gopuff.data.entity.request.user.PhoneNumberForConfirmationParams;
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams;
import com.main.gopuff.data.source.api.AddressesService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.flow.AddressRepository;
import app.account.support.AddressPreferences;
import app.analytics.event.SignInCompletedEvent;
import app.attribution2.EmailValidator;
import app.attribution2.PhoneNumberValidator;
import app.attribution2.VerificationManager;
import app.di.module.AddressesServiceFactory;
import app.eldenix.storage.EldenixStorage;
import app.presentation.account.ProfilePresenter;
import app.presentation.account.ProfileUpdateCallback;

/** C1: the login flow's routing by StartupPresenter, from no session to a signed-in user with an address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginFlowTest {
    private final AuthTestBed bed = new AuthTestBed();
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
    public void routesEachMissingStepThenFinishesWithATrialSession() throws Exception {
        presenter.setView(screens);
        assertEquals("welcome", screens.last());

        bed.signIn("+12015550123");
        presenter.restoreSession();
        assertEquals("email", screens.last());

        bed.authRepository.profileSaver.accept(bed.users.updateUserData(new UpdateUserProfileParams("ann@example.org", null, null)).blockingGet());
        presenter.restoreSession();
        assertEquals("address", screens.last());

        AddressEntity draft = new AddressEntity();
        draft.address = "1 Main St";
        draft.zip = "19104";
        long addressId = addresses.saveAddress(draft).blockingGet().id;
        presenter.restoreSession();
        assertEquals("done", screens.last());
        assertTrue(bed.sessionManager.hasTrialSession());
        assertEquals(addressId, addressPrefs.getCurrentAddress().id);
    }

    @Test
    public void aRevokedSessionLogsOut() {
        bed.signIn("+12015550124");
        bed.users.logout("Token token=" + bed.sessionManager.authToken).blockingAwait();
        presenter.setView(screens);
        assertEquals("email", screens.last());

        bed.prefs.remove("user_profile");
        presenter.restoreSession();
        assertFalse(bed.sessionManager.hasSession());
    }

    @Test
    public void aPhoneNumberGetsATextedCodeThatSignsIn() {
        String phone = "+1 201-555-0125";
        PhoneNumberPresenter phonePresenter = new PhoneNumberPresenter(bed.authRepository,
                new PhoneNumberValidator(bed.context), bed.networkManager, bed.eventManager, sms);
        phonePresenter.setView(screens);
        sms.clear();
        bed.authRepository.sendPhoneNumberForConfirmation(new PhoneNumberForConfirmationParams(phone))
                .subscribe(new ResetPasswordObserver(phonePresenter, phone, screens));
        assertEquals("showPhoneNumber " + phone, screens.last());

        RecordingView codeScreen = new RecordingView();
        codePresenter.setView(codeScreen);
        sms.onCodeReceived(bed.backend.codeSentTo(phone));
        assertEquals("setCodeText " + bed.backend.codeSentTo(phone), codeScreen.last());
        bed.authRepository.confirmPhoneNumber(phone, bed.backend.codeSentTo(phone));
        assertEquals("showCodeSent", codeScreen.last());
        assertTrue(bed.sessionManager.hasSession());
        assertEquals(phone, bed.authRepository.getCachedProfile().phone);
    }

    @Test
    public void aWrongCodeIsRefusedAndAResentCodeStillSignsIn() {
        String phone = "+1 201-555-0126";
        codePresenter.setView(screens);
        bed.authRepository.sendPhoneNumberToConfirm(phone).blockingAwait();
        bed.authRepository.confirmPhoneNumber(phone, "000000");
        assertEquals("showError is invalid", screens.last());
        assertTrue(screens.calls.contains("showInvalidCodeError"));
        assertFalse(bed.sessionManager.hasSession());

        bed.authRepository.sendPhoneNumberToConfirm(phone).subscribe(new SessionCompleteObserver(codePresenter, screens));
        assertEquals("showCodeVerified", screens.last());
        bed.authRepository.confirmPhoneNumber(phone, bed.backend.codeSentTo(phone));
        assertEquals("showCodeSent", screens.last());
        assertTrue(bed.sessionManager.hasSession());
    }

    @Test
    public void aSignedInUserChangesThePhoneNumberWithATextedCode() {
        bed.signIn("+12015550128");
        codePresenter.setView(screens);
        bed.authRepository.sendPhoneNumberToConfirm("+12015550129").blockingAwait();
        bed.authRepository.confirmPhoneNumber("+12015550129", bed.backend.codeSentTo("+12015550129"));
        assertEquals("showCodeSent", screens.last());
        assertEquals("+12015550129", bed.authRepository.getCachedProfile().phone);
        assertEquals("+12015550129", bed.users.getCurrentUser().blockingGet().phone);
    }

    @Test
    public void anEmailIsSavedAtSignUpAndChangedWithAMailedCode() {
        bed.signIn("+12015550127");
        EmailPresenter emailPresenter = new EmailPresenter(bed.authRepository, new EmailValidator(bed.context),
                bed.networkManager, bed.eventManager);
        emailPresenter.setView(screens);
        assertEquals("showEmail +12015550127", screens.last());
        emailPresenter.submitEmail("ann@");
        assertEquals("showEmailError " + bed.context.getString(R.string.error_is_incorrect), screens.last());
        emailPresenter.submitEmail("ann@example.org");
        assertEquals("showProgress", screens.last());
        assertEquals("ann@example.org", bed.authRepository.getCachedProfile().email);
        assertTrue(bed.events.get(bed.events.size() - 1) instanceof SignInCompletedEvent);

        emailPresenter.setView(screens);
        emailPresenter.submitEmail("ann@example.com");
        assertEquals("codeSentTo ann@example.com", screens.last());
        ProfilePresenter confirm = new ProfilePresenter(bed.networkManager, bed.authRepository);
        confirm.setView(screens);
        changeEmail(confirm, "ann@example.com", "000000");
        assertEquals("showError is invalid", screens.last());
        changeEmail(confirm, "ann@example.com", bed.backend.codeSentTo("ann@example.com"));
        assertEquals("onProfileUpdated", screens.last());
        assertEquals("ann@example.com", bed.authRepository.getCachedProfile().email);
    }

    /** What the confirm-email screen does with the typed code. */
    private void changeEmail(ProfilePresenter presenter, String email, String code) {
        bed.authRepository.applySingleSchedulers(bed.users.changeUserEmail(new ChangeEmailParams(email, code)))
                .doOnSuccess(bed.authRepository.profileSaver).subscribe(new ProfileUpdateCallback(presenter, screens));
    }
}
