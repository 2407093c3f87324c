/*
 * Completes the send-confirmation-code request started by EmailPresenter. It hides the view's
 * progress indicator, then passes the email to the callback inside a Bundle under the key
 * users_email.
 */
package app.auth;

import android.os.Bundle;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;

public final class CodeSentObserver extends BasePresenter.CompletableViewObserver {
    public final kotlin.jvm.functions.Function1 callback;
    public final String email;
    public final EmailPresenter presenter;

    public CodeSentObserver(EmailPresenter emailPresenter, String email, kotlin.jvm.functions.Function1 callback, BaseView baseView) {
        emailPresenter.super(baseView);
        this.presenter = emailPresenter;
        this.email = email;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        EmailView emailView = (EmailView) this.presenter.getView();
        if (emailView != null) {
            emailView.setProgressVisible(false);
        }
        Bundle bundle = new Bundle();
        bundle.putString("users_email", this.email);
        // The callback is not guarded by the null check above, so it runs even when the presenter
        // has no view.
        this.callback.invoke(bundle);
    }
}
