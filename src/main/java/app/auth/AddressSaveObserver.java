/*
 * Completable observer for an address save started under a UserProfileObserver. On completion it
 * restores the session through the parent's presenter and hides progress. On error it hides
 * progress and shows an error message.
 */
package app.auth;

import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSaveObserver extends BasePresenter.CompletableViewObserver {
    public final StartupPresenter.UserProfileObserver parent;

    @Override
    public void onComplete() {

        this.parent.presenter.restoreSession();
        AddressEditView addressView = (AddressEditView)this.parent.presenter.getView();
        if (addressView != null) {
            addressView.setProgressVisible(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        AddressEditView addressView = (AddressEditView)this.parent.presenter.getView();
        if (addressView != null) {
            addressView.setProgressVisible(false);
        }

        // The view is fetched and null-checked again before showErrorMessage, so with no view both
        // calls are skipped without throwing.
        addressView = (AddressEditView)this.parent.presenter.getView();
        if (addressView != null) {
            addressView.showErrorMessage();
        }
    }

    public AddressSaveObserver(StartupPresenter.UserProfileObserver parent, BaseView baseView) {
        parent.presenter.super(baseView);
        this.parent = parent;
    }
}
