/*
 * Consumes verification events for VerificationPresenter. A non-empty received code is written
 * into the view's code field, and the idle event restarts SMS reception through the verification
 * manager. Any other event is ignored.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;
import app.mvp.BaseView;
import app.mvp.base.BasePresenter;
import app.attribution2.AbstractBase;
import app.attribution2.IdleEvent;
import app.attribution2.VerificationCode;

public final class SmsEventObserver extends BasePresenter.ViewObserver {
    public final VerificationPresenter presenter;

    public SmsEventObserver(VerificationPresenter verificationPresenter, BaseView baseView) {
        verificationPresenter.super(baseView);
        this.presenter = verificationPresenter;
    }

    @Override
    public void onNext(Object value) {
        AbstractBase abstractBase = (AbstractBase) value;
        Intrinsics.checkNotNullParameter(abstractBase, "event");
        if (abstractBase instanceof VerificationCode) {
            String code = ((VerificationCode) abstractBase).code;
            // A code of length 0 leaves the field unchanged.
            if (code.length() > 0) {
                VerificationView verificationView = (VerificationView) this.presenter.getView();
                if (verificationView != null) {
                    verificationView.setCodeText(code);
                }
            }
        } else if (Intrinsics.areEqual(abstractBase, IdleEvent.INSTANCE)) {
            this.presenter.verificationCodeManager.startSmsReceiver();
        }
    }
}
