package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.analytics.event.UserIdentifiedEvent;
import app.mvp.base.ViewBoundPresenter;
import app.attribution2.EmailValidator;
import app.auth.prefs.NetworkManager;
import app.account.flow.AuthRepository;

/**
 * Presenter for the email screen. The email and userId fields stay unset until the profile load
 * succeeds.
 */
public final class EmailPresenter extends ViewBoundPresenter<EmailView> {
    public final ApplicationEventManager applicationEventManager;
    public final EmailValidator emailValidator;
    public String email;
    public final NetworkManager networkManager;
    public long startTime;
    public final AuthRepository usersRepository;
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
        // Wall-clock time in epoch milliseconds at which the view was attached.
        this.startTime = System.currentTimeMillis();
        // UserProfileObserver receives the profile and sets email and userId on this presenter.
        this.usersRepository.loadUserProfile().b(new UserProfileObserver(this, emailView, emailView));
    }

    /**
     * UserIdentifiedEvent is posted only once userId is set by a loaded profile. The error message
     * is shown either way.
     */
    public final void submitEmail(String emailAddress, String errorMessage) {
        Long id = this.userId;
        if (id != null) {
            long longValue = id.longValue();
            org.greenrobot.eventbus.EventBus eventBus = this.applicationEventManager.eventBus;
            Intrinsics.checkNotNull(emailAddress);
            eventBus.e(new UserIdentifiedEvent(longValue, emailAddress));
        }
        EmailView emailView = getView();
        if (emailView != null) {
            emailView.showEmailError(errorMessage);
        }
    }
}
