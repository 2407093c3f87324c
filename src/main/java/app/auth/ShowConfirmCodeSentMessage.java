/*
 * Kotlin one-argument function that calls EmailView.showConfirmCodeWasSentMessage on the single
 * view it was built with.
 */
package app.auth;

import android.os.Bundle;

public final class ShowConfirmCodeSentMessage extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public ShowConfirmCodeSentMessage(EmailView emailView) {
        super(1, emailView, EmailView.class, "showConfirmCodeWasSentMessage", "showConfirmCodeWasSentMessage(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public Object invoke(Object bundle) {
        ((EmailView) this.receiver).showConfirmCodeWasSentMessage((Bundle) bundle);
        // Returns Unit because the wrapped view method returns nothing.
        return kotlin.Unit.INSTANCE;
    }
}
