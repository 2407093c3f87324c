/*
 * Error action for ProfileUpdateCallback's error dispatch, with its behaviour chosen by the type
 * code. Type 0 parses the throwable into validation errors through the presenter's helper, hides
 * progress and shows the first message if there is one. Type 1 passes the attached view and the
 * throwable to the presenter's general error handling.
 */
package app.presentation.account;

import app.error.ValidationErrors;
import app.mvp.BaseView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileErrorHandler implements com.workable.errorhandler.Action {
    /**
     * For both types this must be a ProfileUpdateCallback, because execute casts it to reach the
     * presenter.
     */
    public final Object owner;
    public final int type;

    @Override
    public final void execute(Throwable throwable, com.workable.errorhandler.ErrorHandler errorHandler) {
        ProfilePresenter presenter;

        switch (this.type) {
            case 0:
                presenter = ((ProfileUpdateCallback)this.owner).presenter;
                ValidationErrors parsed = presenter.helper.parseError(throwable);
                BaseView v = presenter.getView();
                if (v != null) {
                    ((ProfileView) v).setProgressVisible(false);
                }
                String message = parsed.firstMessage();
                if (message != null) {
                    BaseView v2 = presenter.getView();
                    if (v2 != null) {
                        ((ProfileView) v2).showError(message);
                    }
                }
                break;
            case 1:
                presenter = ((ProfileUpdateCallback)this.owner).presenter;
                BaseView v3 = presenter.getView();
                // Throws when no view is attached, so handleError never receives a null view.
                Intrinsics.checkNotNull(v3);
                presenter.handleError(v3, throwable);
                break;
            default:
                throw null;

        }
    }

    public ProfileErrorHandler(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
