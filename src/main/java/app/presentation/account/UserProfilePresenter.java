/*
 * Presenter for the user profile screen that holds the current UserProfileEntity, which the load,
 * fetch and save observers replace. populateProfile pushes that entity to the attached view: the
 * avatar, the points together with the caller's flag, and a formatted phone number when one is
 * present. ProfileLoadCallback is the inner observer that logs the loaded profile, stores it and
 * repopulates the screen with the flag set to true.
 */
package app.presentation.account;

import app.account.flow.AuthRepository;
import app.attribution2.DeviceUtils;
import app.auth.prefs.NetworkManager;
import app.logging.Logger;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.data.entity.UserProfileEntity;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfilePresenter extends ViewBoundPresenter<UserProfileView> {
    public final app.auth.prefs.NetworkManager networkManager;
    /**
     * Stays null until one of the observers stores a result, and populateProfile skips everything
     * while it is null.
     */
    public UserProfileEntity profile;
    public final AuthRepository usersRepository;

    public UserProfilePresenter(AuthRepository usersRepository, NetworkManager networkManager) {
        this.usersRepository = usersRepository;
        this.networkManager = networkManager;
    }

    /**
     * This method is static and takes the presenter explicitly so the separate
     * ProfileFetchCallback class can call it too. Each view call fetches getView again and is
     * skipped when no view is attached.
     */
    public static final void populateProfile(UserProfilePresenter userProfilePresenter, boolean b) {
        UserProfileEntity userProfileEntity = userProfilePresenter.profile;
        if (userProfileEntity != null) {
            BaseView v = userProfilePresenter.getView();
            if (v != null) {
                ((UserProfileView) v).setAvatar(userProfileEntity.avatar);
            }
            BaseView v2 = userProfilePresenter.getView();
            if (v2 != null) {
                ((UserProfileView) v2).setPreference(userProfileEntity.points, b);
            }
            String phoneNumber = userProfileEntity.phone;
            // The phone is optional; when it is null, the view's phone number is left as it was.
            if (phoneNumber != null) {
                BaseView v3 = userProfilePresenter.getView();
                if (v3 != null) {
                    ((UserProfileView) v3).setPhoneNumber(DeviceUtils.formatPhoneNumber(phoneNumber));
                }
            }
        }
    }

    public final class ProfileLoadCallback extends SingleViewObserver {

        @Override
        public void onSuccess(Object result) {
            UserProfileEntity userProfileEntity = (UserProfileEntity)result;
            Logger.log(Logger.AnalyticsLogger, "UserProfilePresenter", "profile : " + userProfileEntity, null, 4);
            BaseView v = UserProfilePresenter.this.getView();
            if (v != null) {
                ((UserProfileView) v).setProgressVisible(false);
            }
            UserProfilePresenter.this.profile = userProfileEntity;
            UserProfilePresenter.populateProfile(UserProfilePresenter.this, true);
        }

        public ProfileLoadCallback(BaseView view) {
            super(view);
            // Throws if the view is null, but only after super has already received it.
            Intrinsics.checkNotNull(view);
        }
    }
}
