/*
 * Observer for a successful profile save on UserProfilePresenter. It hides progress and replaces
 * the presenter's stored profile with the returned entity.
 */
package app.presentation.account;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.data.entity.UserProfileEntity;

public final class ProfileSaveCallback extends ViewBoundPresenter.SingleViewObserver {
    public final UserProfilePresenter presenter;

    public ProfileSaveCallback(UserProfilePresenter userProfilePresenter, BaseView view) {
        userProfilePresenter.super(view);
        this.presenter = userProfilePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        UserProfileEntity updatedUserData = (UserProfileEntity) result;
        BaseView v = this.presenter.getView();
        if (v != null) {
            ((UserProfileView) v).setProgressVisible(false);
        }
        // populateProfile is not called here, so the screen is not redrawn from the saved data.
        this.presenter.profile = updatedUserData;
    }
}
