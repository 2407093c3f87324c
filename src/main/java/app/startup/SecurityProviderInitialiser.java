/*
 * Startup step that asks Google Play services to install or update the device's security provider.
 * ProviderInstaller.installIfNeeded is synchronous, so the calling thread waits until it finishes.
 */
package app.startup;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.main.gopuff.GoPuffApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityProviderInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;

    public SecurityProviderInitialiser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialise() {
        try {
            ProviderInstaller.installIfNeeded(this.context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException exception) {
            exception.printStackTrace();
        }
    }
}
