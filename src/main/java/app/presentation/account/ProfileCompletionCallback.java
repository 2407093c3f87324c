/*
 * Observer for an action on ProfilePresenter that hides progress and then notifies the view when
 * the action completes, skipping each step when no view is attached.
 */
package app.presentation.account;

import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

public final class ProfileCompletionCallback extends ViewBoundPresenter.CompletableViewObserver {
    public final ProfilePresenter presenter;

    public ProfileCompletionCallback(ProfilePresenter profilePresenter, BaseView view) {
        // The qualified super call makes this presenter the enclosing instance of the inherited
        // inner observer.
        profilePresenter.super(view);
        this.presenter = profilePresenter;
    }

    @Override
    public void onComplete() {
        BaseView v = this.presenter.getView();
        if (v != null) {
            ((ProfileView) v).setProgressVisible(false);
        }
        BaseView v2 = this.presenter.getView();
        if (v2 != null) {
            ((ProfileView) v2).onActionComplete();
        }
    }
}
