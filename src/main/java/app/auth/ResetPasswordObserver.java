/*
 * Completable observer owned by a PhoneNumberPresenter. On completion it hides progress and passes
 * the stored email to the view's showPhoneNumber. On failure it builds an isolated ErrorHandler
 * that sends code 422 and the remaining errors to the two ResetPasswordErrorHandler branches.
 */
package app.auth;

import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordObserver extends BasePresenter.CompletableViewObserver {
    /**
     * The string handed to the view's showPhoneNumber on success.
     */
    public final String email;
    public final PhoneNumberPresenter presenter;

    @Override
    public void onComplete() {
        PhoneNumberView phoneNumberView = (PhoneNumberView)this.presenter.getView();
        if (phoneNumberView != null) {
            phoneNumberView.setProgressVisible(false);
        }

        // Each view call fetches and null-checks the view anew, so a missing view skips that call
        // without error.
        phoneNumberView = (PhoneNumberView)this.presenter.getView();
        if (phoneNumberView != null) {
            phoneNumberView.showPhoneNumber(this.email);
        }

    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        com.workable.errorhandler.ErrorHandler matcher = com.workable.errorhandler.ErrorHandler.createIsolated();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        // The Integer code matcher must be registered before on(422, ...) so the code can be
        // matched.
        matcher.bindClass(Integer.class, codeMatcherFactory);
        matcher.on(422, new ResetPasswordErrorHandler(0, this));
        ResetPasswordErrorHandler otherwiseHandler = new ResetPasswordErrorHandler(1, this);
        // The otherwise handler runs for every code but 422.
        matcher.otherwise(otherwiseHandler);
        matcher.handle(error);
    }

    public ResetPasswordObserver(PhoneNumberPresenter presenter, String email, BaseView baseView) {
        presenter.super(baseView);
        this.presenter = presenter;
        this.email = email;
    }
}
