package app.auth;

import android.os.Bundle;

/**
 * Function object that forwards a Bundle to showConfirmCodeWasSentMessage on the EmailView given
 * at construction.
 */
public final class ShowConfirmCodeSentMessage extends o.y.c.h implements o.y.b.l<Bundle, o.r> {
    public ShowConfirmCodeSentMessage(EmailView emailView) {
        super(1, emailView, EmailView.class, "showConfirmCodeWasSentMessage", "showConfirmCodeWasSentMessage(Landroid/os/Bundle;)V", 0);
    }

    @Override
    public o.r invoke(Bundle bundle) {
        ((EmailView) this.b_4).showConfirmCodeWasSentMessage(bundle);
        return o.r.a;
    }
}
