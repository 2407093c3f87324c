/*
 * Makes a click on the full in-app message's scroll view act as a click on the message's clickable
 * view. It logs a debug line and calls performClick on that view, so the message's own click
 * handling runs.
 */
package inappmessage.touch;

import android.view.View;

import com.appboy.support.AppboyLogger;
import com.appboy.ui.inappmessage.views.AppboyInAppMessageFullView;

import java.util.Objects;

public final class FullScrollClickForwarder implements View.OnClickListener {
    public final AppboyInAppMessageFullView messageView;

    public FullScrollClickForwarder(AppboyInAppMessageFullView appboyInAppMessageFullView) {
        this.messageView = appboyInAppMessageFullView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppboyInAppMessageFullView fullView = this.messageView;
        Objects.requireNonNull(fullView);
        AppboyLogger.d(AppboyInAppMessageFullView.TAG, "Passing scrollView click event to message clickable view.");
        fullView.getMessageClickableView().performClick();
    }
}
