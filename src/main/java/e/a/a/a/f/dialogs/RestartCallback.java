/*
 * Holds the listener and the tabs activity for the restart dialog's button in final fields named
 * val$listener and this$0, both set once by the constructor.
 */
package e.a.a.a.f.dialogs;

import com.main.gopuff.presentation.common.activities.BaseTabsActivity;

/**
 * What the restart dialog's button runs: the listener first, then the restart of the tabs screen.
 */
public final class RestartCallback {
    public interface Listener {
        void onRestart();
    }

    public final Listener val$listener;
    public final BaseTabsActivity this$0;

    public RestartCallback(Listener listener, BaseTabsActivity activity) {
        this.val$listener = listener;
        this.this$0 = activity;
    }
}
