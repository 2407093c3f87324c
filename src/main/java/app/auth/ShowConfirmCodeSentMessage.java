package app.auth;

import android.os.Bundle;

/**
 * Function object that forwards a Bundle to showConfirmCodeWasSentMessage on the EmailView given
 * at construction.
 */
public final class ShowConfirmCodeSentMessage extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1<Bundle, kotlin.Unit> {
    public ShowConfirmCodeSentMessage(EmailView emailView) {
        super(1, emailView, EmailView.class, "showConfirmCodeWasSentMessage", "showConfirmCodeWasSentMessage(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public kotlin.Unit invoke(Bundle bundle) {
        ((EmailView) this.b_4).showConfirmCodeWasSentMessage(bundle);
        return kotlin.Unit.INSTANCE;
    }
}
