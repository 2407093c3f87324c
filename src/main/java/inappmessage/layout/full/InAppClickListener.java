package inappmessage.layout.full;

import android.view.View;

import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.factories.AppboyModalViewFactory;

import java.util.Objects;

/**
 * Shared stateless instance. The click does nothing else, but requireNonNull throws
 * NullPointerException if the manager instance is null.
 */
public final class InAppClickListener implements View.OnClickListener {
    public static final InAppClickListener INSTANCE = new InAppClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String tag = AppboyModalViewFactory.TAG;
        // Only requires the manager instance to exist; the click has no further effect.
        Objects.requireNonNull(AppboyInAppMessageManager.getInstance());
    }
}
