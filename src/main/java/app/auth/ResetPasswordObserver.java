package app.auth;

import app.attribution2.CodeMatcherFactory;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a password reset started from the phone-number step.
 */
public final class ResetPasswordObserver extends BasePresenter.CompletableViewObserver {
    public final String email;
    public final PhoneNumberPresenter presenter;

    @Override
    public void onComplete() {
        PhoneNumberView phoneNumberView = (PhoneNumberView)this.presenter.getView();
        if (phoneNumberView != null) {
            phoneNumberView.setProgressVisible(false);
        }

        phoneNumberView = (PhoneNumberView)this.presenter.getView();
        if (phoneNumberView != null) {
            // Shows the email given to the constructor, not one read from the view.
            phoneNumberView.showPhoneNumber(this.email);
        }

    }

    @Override
    public void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "e");
        // Errors are dispatched by status code: 422 goes to handler 0, everything else to handler
        // 1.
        e.v.a.c matcher = new e.v.a.c();
        System.out.println("Create matcher factory");
        CodeMatcherFactory codeMatcherFactory = CodeMatcherFactory.INSTANCE;
        // The Integer code matcher must be registered before e(422, ...) so the code can be
        // matched.
        matcher.a.put(new e.v.a.c.c_2<>(Integer.class), codeMatcherFactory);
        matcher.e(422, new ResetPasswordErrorHandler(0, this));
        ResetPasswordErrorHandler otherwiseHandler = new ResetPasswordErrorHandler(1, this);
        matcher.a(otherwiseHandler);
        // The otherwise handler is registered through a(...) and also added to c.
        matcher.c.add(otherwiseHandler);
        matcher.c(error, matcher.e);
    }

    public ResetPasswordObserver(PhoneNumberPresenter presenter, String email, BaseView baseView) {
        presenter.super(baseView);
        this.presenter = presenter;
        this.email = email;
    }
}
