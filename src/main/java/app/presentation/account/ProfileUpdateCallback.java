/*
 * Observer for a profile update on ProfilePresenter. On success it hides progress and tells the
 * view the profile was updated. On error it hides progress and then routes the throwable through
 * an isolated ErrorHandler. A 422 code goes to type 0 ProfileErrorHandler, which shows the parsed
 * message, and everything else goes to type 1, which passes it to the presenter. Each handler gets
 * this callback as its owner so it can reach the presenter.
 */
package app.presentation.account;

import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.ViewBoundPresenter;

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
        com.workable.errorhandler.ErrorHandler errorHandler = com.workable.errorhandler.ErrorHandler.createIsolated();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        // Registers CodeMatcherFactory for Integer keys, which the on(422, ...) rule below relies
        // on.
        errorHandler.bindClass(Integer.class, codeMatcherFactory);
        // HTTP 422 shows the parsed error message; any other error goes to the presenter's handler
        errorHandler.on(422, new ProfileErrorHandler(0, this));
        ProfileErrorHandler fallbackHandler = new ProfileErrorHandler(1, this);
        errorHandler.otherwise(fallbackHandler);
        errorHandler.handle(throwable);
    }

    public ProfileUpdateCallback(ProfilePresenter profilePresenter, BaseView view) {
        profilePresenter.super(view);
        this.presenter = profilePresenter;
    }
}
