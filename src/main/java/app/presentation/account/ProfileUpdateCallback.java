package app.presentation.account;

import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

/**
 * Handles the result of a profile update. Each view call is skipped when no view is bound.
 */
public final class ProfileUpdateCallback extends ViewBoundPresenter.SingleViewObserver {
    public final ProfilePresenter presenter;

    @Override
    public void onSuccess(Object result) {
        BaseView v = this.presenter.getView();
        if (v != null) {
            ((ProfileView) v).setProgressVisible(false);
        }
        BaseView v2 = this.presenter.getView();
        if (v2 != null) {
            ((ProfileView) v2).onProfileUpdated();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        BaseView v = this.presenter.getView();
        if (v != null) {
            ((ProfileView) v).setProgressVisible(false);
        }
        // A new handler chain is built for each failure, so no state carries over between errors.
        e.v.a.c errorHandler = new e.v.a.c();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        errorHandler.a.put(new e.v.a.c.c_2<>(Integer.class), codeMatcherFactory);
        // HTTP 422 shows the parsed error message; any other error goes to the presenter's handler
        errorHandler.e(422, new ProfileErrorHandler(0, this));
        // Type 1 passes the error to the presenter's handleError together with the bound view.
        ProfileErrorHandler fallbackHandler = new ProfileErrorHandler(1, this);
        errorHandler.a(fallbackHandler);
        errorHandler.c.add(fallbackHandler);
        errorHandler.c(throwable, errorHandler.e);
    }

    public ProfileUpdateCallback(ProfilePresenter profilePresenter, BaseView view) {
        profilePresenter.super(view);
        this.presenter = profilePresenter;
    }
}
