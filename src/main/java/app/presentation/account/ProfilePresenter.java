/*
 * Presenter bound to a ProfileView. Its observers reach the attached view through getView, and it
 * holds the network manager and auth repository given at construction.
 */
package app.presentation.account;

import app.account.flow.AuthRepository;
import app.auth.prefs.NetworkManager;
import app.mvp.base.ViewBoundPresenter;

public final class ProfilePresenter extends ViewBoundPresenter<ProfileView> {
    public final NetworkManager networkManager;
    public final AuthRepository usersRepository;

    public ProfilePresenter(NetworkManager networkManager, AuthRepository usersRepository) {
        this.networkManager = networkManager;
        this.usersRepository = usersRepository;
    }
}
