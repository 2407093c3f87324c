/*
 * Loads the Microblink license from the bundled file path with the stored context when initialize
 * runs. Any exception is swallowed, so a missing or rejected license does not stop app startup.
 */
package app.startup;

import android.content.Context;

import com.main.gopuff.GoPuffApplication;
import com.microblink.MicroblinkSDK;

import kotlin.jvm.internal.Intrinsics;

public final class BlinkIdInitializer implements GoPuffApplication.Initializer {
    public final Context context;

    public BlinkIdInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialize() {
        try {
            MicroblinkSDK.setLicenseFile("blinkid/blinkid_production.mblic", this.context);
        } catch (Exception ignored) {
        }
    }
}
