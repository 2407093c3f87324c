/*
 * Observer for a successful profile fetch on UserProfilePresenter. It hides progress, stores the
 * fetched entity as the presenter's current profile and redraws the screen from it.
 */
package app.presentation.account;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

import com.main.gopuff.data.entity.UserProfileEntity;

public final class ProfileFetchCallback extends ViewBoundPresenter.SingleViewObserver {
    public final UserProfilePresenter presenter;

    public ProfileFetchCallback(UserProfilePresenter userProfilePresenter, BaseView view) {
        userProfilePresenter.super(view);
        this.presenter = userProfilePresenter;
    }

    @Override
    public void onSuccess(Object result) {
        UserProfileEntity user = (UserProfileEntity) result;
        BaseView baseView1 = this.presenter.getView();
        UserProfileView view1 = (UserProfileView)baseView1;
        if (view1 != null) {
            view1.setProgressVisible(false);
        }
        UserProfilePresenter usersPresenter = this.presenter;
        // This must be stored before populateProfile runs, since that method reads the field and
        // does nothing while it is null.
        usersPresenter.profile = user;
        UserProfilePresenter.populateProfile(usersPresenter, false);
    }
}
