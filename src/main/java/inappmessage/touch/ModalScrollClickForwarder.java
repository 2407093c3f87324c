/*
 * Makes a click on the modal in-app message's scroll view act as a click on the message's
 * clickable view. It logs a debug line and then calls performClick, so the modal's own click
 * handling runs.
 */
package inappmessage.touch;

import android.view.View;

import com.appboy.support.AppboyLogger;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageModalView;

import java.util.Objects;

public final class ModalScrollClickForwarder implements View.OnClickListener {
    public final AppboyInAppMessageModalView messageView;

    public ModalScrollClickForwarder(AppboyInAppMessageModalView appboyInAppMessageModalView) {
        this.messageView = appboyInAppMessageModalView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppboyInAppMessageModalView modalView = this.messageView;
        Objects.requireNonNull(modalView);
        AppboyLogger.d(AppboyInAppMessageModalView.TAG, "Passing scrollView click event to message clickable view.");
        modalView.getMessageClickableView().performClick();
    }
}
