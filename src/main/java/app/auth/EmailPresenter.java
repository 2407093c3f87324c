/*
 * Drives the email screen. Binding a view records a start time and loads the user profile, and the
 * profile's observer fills in the stored email and user id. submitEmail then uses that stored
 * email to choose between updating the profile and sending a confirmation code. Validation and
 * connectivity are checked first, and each request shows progress on the view and reports back
 * through its own observer.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import app.analytics.event.ApplicationEventManager;
import app.analytics.event.UserIdentifiedEvent;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.DeviceUtils;
import app.validation.Validator;
import com.main.gopuff.R;
import com.main.gopuff.data.entity.request.user.EmailForConfirmationParams;
import com.main.gopuff.data.entity.request.user.UpdateUserProfileParams;
import app.attribution2.EmailValidator;
import app.auth.prefs.NetworkManager;
import app.account.flow.AuthRepository;

public final class EmailPresenter extends ViewBoundPresenter<EmailView> {
    public final ApplicationEventManager applicationEventManager;
    public final EmailValidator emailValidator;
    /**
     * Set from the loaded profile. When it is empty or null, the profile has no email yet and
     * submitEmail takes the profile-update path.
     */
    public String email;
    public final NetworkManager networkManager;
    /**
     * Wall-clock milliseconds taken when the view was bound.
     */
    public long startTime;
    public final AuthRepository usersRepository;
    /**
     * Null until the profile has loaded; while it is null, the two-argument submitEmail posts no
     * identification event.
     */
    public Long userId;

    public EmailPresenter(AuthRepository usersRepository, EmailValidator emailValidator, NetworkManager networkManager, ApplicationEventManager applicationEventManager) {
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(emailValidator, "emailValidator");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        this.usersRepository = usersRepository;
        this.emailValidator = emailValidator;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
    }

    @Override
    public void setView(EmailView emailView) {
        Intrinsics.checkNotNullParameter(emailView, "view");
        super.setView(emailView);
        this.startTime = System.currentTimeMillis();
        // Loading starts on every setView call, so binding a view again reloads the profile and
        // overwrites email and userId.
        this.usersRepository.loadUserProfile().subscribe(new UserProfileObserver(this, emailView, emailView));
    }

    /**
     * Posts a UserIdentifiedEvent when the user id is known, then shows the given error message.
     * With a known id, a null address fails the not-null check.
     */
    public final void submitEmail(String emailAddress, String errorMessage) {
        Long id = this.userId;
        if (id != null) {
            long longValue = id.longValue();
            org.greenrobot.eventbus.EventBus eventBus = this.applicationEventManager.eventBus;
            Intrinsics.checkNotNull(emailAddress);
            eventBus.post(new UserIdentifiedEvent(longValue, emailAddress));
        }
        EmailView emailView = getView();
        if (emailView != null) {
            emailView.showEmailError(errorMessage);
        }
    }

    /**
     * Checks the typed address and the network, then saves the address on a profile that has none
     * yet (sign-up), or sends a confirmation code to it when the profile already has one (change of
     * email, confirmed on the next screen).
     */
    public final void submitEmail(String emailAddress) {
        EmailView emailView = getView();
        if (emailView == null) {
            return;
        }
        // Only the first validation error is shown; with two field errors, for example, the view
        // gets errors.get(0).
        Validator.ValidationResult result = this.emailValidator.validate(emailAddress);
        if (!result.isValid()) {
            emailView.showEmailError(((Validator.FieldError) result.errors.get(0)).errorMessage);
        } else if (!this.networkManager.isConnected()) {
            // When there is no connection, the network error string is shown as the title and
            // nothing is sent.
            emailView.showTitle(emailView.getViewContext().getString(R.string.network_error));
        } else if (TextUtils.isEmpty(this.email)) {
            emailView.setProgressVisible(true);
            UpdateUserProfileParams params = new UpdateUserProfileParams(emailAddress, null, null);
            // profileSaver receives the updated profile before ProfileUpdateObserver does.
            this.usersRepository.applySingleSchedulers(this.usersRepository.userService.updateUserData(params))
                    .doOnSuccess(this.usersRepository.profileSaver)
                    .subscribe(new ProfileUpdateObserver(this, emailView, emailAddress, emailView));
        } else {
            emailView.setProgressVisible(true);
            EmailForConfirmationParams params = new EmailForConfirmationParams(emailAddress);
            // The Bundle built by CodeSentObserver reaches showConfirmCodeWasSentMessage through
            // the ShowConfirmCodeSentMessage wrapper.
            this.usersRepository.applyCompletableSchedulers(this.usersRepository.userService.sendEmailToConfirm(params))
                    .subscribe(new CodeSentObserver(this, emailAddress, new ShowConfirmCodeSentMessage(emailView), emailView));
        }
    }

    public final String formatPhoneNumber(String phoneNumber) {
        return DeviceUtils.formatPhoneNumber(phoneNumber);
    }
}
