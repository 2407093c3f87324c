/*
 * Dialog button handler that restarts the app. It tells the RestartCallback's listener first, then
 * launches TabsActivity in a fresh task, finishes the current activity and ends the process.
 */
package e.a.a.a.f.dialogs;

import android.content.DialogInterface;
import android.content.Intent;

import com.main.gopuff.presentation.common.activities.BaseTabsActivity;
import com.main.gopuff.presentation.common.activities.TabsActivity;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final RestartCallback callback;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listener runs before the relaunch and exit, so it gets its chance while the process
        // is still alive.
        this.callback.val$listener.onRestart();
        final BaseTabsActivity baseTabsActivity = this.callback.this$0;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        baseTabsActivity.startActivity(new Intent(baseTabsActivity, TabsActivity.class).addFlags(268468224));
        baseTabsActivity.finish();
        // Exiting after the launch is queued means no in-memory state from the old process carries
        // into the relaunched TabsActivity.
        Runtime.getRuntime().exit(0);
    }

    public RestartAppClickListener(RestartCallback callback) {
        this.callback = callback;
    }
}
