/*
 * Holds the services for the phone number screen: the repository, a validator, a connectivity
 * check, the event manager and the verification code manager. The presenter binds to a
 * PhoneNumberView and declares no methods of its own beyond its constructor.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.PhoneNumberValidator;
import app.attribution2.VerificationManager;
import app.auth.prefs.NetworkManager;
import app.account.flow.AuthRepository;

public final class PhoneNumberPresenter extends ViewBoundPresenter<PhoneNumberView> {
    public final ApplicationEventManager applicationEventManager;
    public final PhoneNumberValidator phoneNumberValidator;
    public final NetworkManager networkManager;
    public final AuthRepository usersRepository;
    /**
     * The same manager type is what VerificationPresenter uses to receive verification events and
     * restart SMS reception.
     */
    public final VerificationManager verificationCodeManager;

    /**
     * Each argument is checked for null before any field is assigned, so a missing dependency
     * makes construction fail at once.
     */
    public PhoneNumberPresenter(AuthRepository usersRepository, PhoneNumberValidator phoneNumberValidator, NetworkManager networkManager, ApplicationEventManager applicationEventManager, VerificationManager verificationCodeManager) {
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(phoneNumberValidator, "phoneNumberValidator");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        Intrinsics.checkNotNullParameter(verificationCodeManager, "verificationCodeManager");
        this.usersRepository = usersRepository;
        this.phoneNumberValidator = phoneNumberValidator;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
        this.verificationCodeManager = verificationCodeManager;
    }
}
