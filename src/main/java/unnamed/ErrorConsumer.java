/*
 * Error-handler actions for a verification flow that reach the presenter through the owner
 * CommandObserver. Kind 0 parses the error into ValidationErrors, hides progress and shows only
 * the first message. Kind 1 tracks the error's message as an event and then passes the throwable
 * to the presenter's general handleError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import app.auth.CommandObserver;
import app.auth.VerificationView;
import app.error.ValidationErrors;

public final class ErrorConsumer implements com.workable.errorhandler.Action {
    public final Object owner;
    public final int kind;

    public ErrorConsumer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute(Throwable th, com.workable.errorhandler.ErrorHandler errorHandler) {
        switch (kind) {
            case 0:
                ValidationErrors validationErrors = ((CommandObserver) owner).presenter.helper.parseError(th);

                VerificationView verificationView = (VerificationView) ((CommandObserver) owner).presenter.getView();
                if (verificationView != null) {
                    verificationView.setProgressVisible(false);
                }

                // When the parsed errors carry no message, progress is still hidden but no error
                // text is shown. The view is fetched again below and may have become null, in
                // which case nothing is shown.
                String firstMessage = validationErrors.firstMessage();
                if (firstMessage != null) {
                    VerificationView verificationView2 = (VerificationView) ((CommandObserver) owner).presenter.getView();
                    if (verificationView2 != null) {
                        verificationView2.showError(firstMessage);
                    }
                }
                return;
            case 1:
                ((CommandObserver) owner).presenter.applicationEventManager.trackError(th.getMessage());

                VerificationView verificationView3 = (VerificationView) ((CommandObserver) owner).presenter.getView();
                // Unlike kind 0, this path needs an attached view and fails when getView returns
                // null.
                Intrinsics.checkNotNull(verificationView3);
                Intrinsics.checkNotNullExpressionValue(th, "throwable");
                ((CommandObserver) owner).presenter.handleError(verificationView3, th);
                return;
        }
        throw null;
    }
}
