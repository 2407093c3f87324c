/*
 * Presenter bound to a WelcomeView that holds dependencies and no logic: an AuthRepository for
 * sign-in, a NetworkManager for connectivity checks and an ApplicationEventManager for posting
 * events. FacebookLoginCallback and WelcomeFacebookObserver read these fields directly.
 */
package app.auth;

import app.account.flow.AuthRepository;
import app.analytics.event.ApplicationEventManager;
import app.auth.prefs.NetworkManager;
import app.mvp.base.ViewBoundPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomePresenter extends ViewBoundPresenter<WelcomeView> {
    public final AuthRepository usersRepository;
    public final NetworkManager networkManager;
    public final ApplicationEventManager applicationEventManager;

    public WelcomePresenter(AuthRepository usersRepository, NetworkManager networkManager, ApplicationEventManager applicationEventManager) {
        super();
        // All three dependencies are required; a null argument throws at construction.
        Intrinsics.checkNotNullParameter(usersRepository, "usersRepository");
        Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        Intrinsics.checkNotNullParameter(applicationEventManager, "applicationEventManager");
        this.usersRepository = usersRepository;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
    }
}
