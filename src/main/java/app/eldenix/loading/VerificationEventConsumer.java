/*
 * RxJava consumer that reacts to verification events for a presenter. A non-empty code is pushed
 * to the presenter's attached view. The idle singleton event starts the SMS receiver through the
 * presenter's verificationCodeManager, and any other event type is ignored.
 */
package app.eldenix.loading;

import app.attribution2.AbstractBase;
import app.attribution2.IdleEvent;
import app.attribution2.VerificationCode;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class VerificationEventConsumer<T> implements Consumer<AbstractBase> {
    public VerificationEventConsumer(EldenixLoadingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(AbstractBase event) {
        if (event instanceof VerificationCode) {
            VerificationCode code = (VerificationCode)event;
            // An empty code is dropped here, and a null view (no view attached) also skips the
            // display.
            boolean hasCode = code.code.length() > 0;
            if (hasCode) {
                VerificationView verificationView = presenter.getView();
                if (verificationView != null) {
                    verificationView.showVerificationCode(code.code);
                }
            }
        } else if (Objects.equals(event, IdleEvent.INSTANCE)) {
            presenter.verificationCodeManager.startSmsReceiver();
        }
    }

    public final EldenixLoadingPresenter presenter;
}
