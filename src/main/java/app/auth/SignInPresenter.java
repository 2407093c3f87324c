/*
 * Presenter bound to a SignInView2 that holds the repository, the connectivity check and the event
 * manager. SignInObserver reads its event manager to report sign-in failures.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.event.ApplicationEventManager;
import app.mvp.base.ViewBoundPresenter;
import app.auth.prefs.NetworkManager;
import app.account.flow.AuthRepository;

public final class SignInPresenter extends ViewBoundPresenter<SignInView2> {
    public final ApplicationEventManager applicationEventManager;
    public final NetworkManager networkManager;
    public final AuthRepository usersRepository;

    /**
     * Each dependency is checked for null before it is assigned, so construction fails at once
     * when one is missing.
     */
    public SignInPresenter(AuthRepository usersRepository, NetworkManager networkManager, ApplicationEventManager applicationEventManager) {
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        this.usersRepository = usersRepository;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
    }
}
