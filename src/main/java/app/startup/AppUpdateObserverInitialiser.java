/*
 * Connects two LiveData streams of the update controller to user-facing reactions for the whole
 * process: a retry event opens the unsupported-version screen, and a progress state shows a toast
 * whose text comes from a string resource id. Both observers are bound to ProcessLifecycleOwner,
 * so they receive values while the app is started and are never removed automatically.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.presentation.common.activities.VersionNotSupportedActivity;

import app.attribution2.CodeWrapper;
import app.update.UpdateContract;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateObserverInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;
    public final UpdateContract appUpdateController;

    @Override
    public void initialise() {
        // The emitted value is ignored; any emission starts the screen from the stored context,
        // which need not be an activity.
        this.appUpdateController.getRetryEvent().observe(ProcessLifecycleOwner.get(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object value) {
                // Open the unsupported-version screen as a fresh task.
                Intent intent = new Intent(AppUpdateObserverInitialiser.this.context, VersionNotSupportedActivity.class);
                intent.addFlags(268468224);
                AppUpdateObserverInitialiser.this.context.startActivity(intent);
            }
        });
        this.appUpdateController.getProgressState().observe(ProcessLifecycleOwner.get(), new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object value) {
                // Progress values must be CodeWrapper instances; anything else fails this cast
                // with a ClassCastException.
                CodeWrapper wrapper = (CodeWrapper) value;
                Context context = AppUpdateObserverInitialiser.this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Number textRes = wrapper.code;
                String text;
                // A wrapper with a null code makes checkNotNull(null) throw before any toast
                // appears, so every progress value needs a resource id. A non-null id is resolved
                // to its string through the stored context.
                if (textRes == null || (text = context.getString(textRes.intValue())) == null) {
                    text = null;
                    Intrinsics.checkNotNull(null);
                }
                Toast.makeText(context, text, 1).show();
            }
        });
    }

    public AppUpdateObserverInitialiser(Context context, UpdateContract appUpdateController) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appUpdateController, "appUpdateController");
        this.context = context;
        this.appUpdateController = appUpdateController;
    }
}
