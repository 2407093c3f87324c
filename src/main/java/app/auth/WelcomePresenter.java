package app.auth;

import app.account.flow.AuthRepository;
import app.analytics.event.ApplicationEventManager;
import app.auth.prefs.NetworkManager;
import app.mvp.base.ViewBoundPresenter;

import o.y.c.i;

/**
 * Welcome-screen presenter. Its collaborators are used by FacebookLoginCallback and
 * WelcomeFacebookObserver.
 */
public final class WelcomePresenter extends ViewBoundPresenter<WelcomeView> {
    public final AuthRepository usersRepository;
    public final NetworkManager networkManager;
    public final ApplicationEventManager applicationEventManager;

    public WelcomePresenter(AuthRepository usersRepository, NetworkManager networkManager, ApplicationEventManager applicationEventManager) {
        super();
        i.e(usersRepository, "usersRepository");
        i.e(networkManager, "networkManager");
        i.e(applicationEventManager, "applicationEventManager");
        this.usersRepository = usersRepository;
        this.networkManager = networkManager;
        this.applicationEventManager = applicationEventManager;
    }
}
