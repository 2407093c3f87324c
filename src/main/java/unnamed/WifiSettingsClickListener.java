/*
 * Handles the two buttons of a Wi-Fi dialog shown from an onboarding activity, which it reaches
 * through the WifiDialogOwner's this$0. Kind 0 opens the system Wi-Fi settings and kind 1 asks the
 * activity's navigator to retry.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.main.gopuff.presentation.login.OnboardingBaseActivity;

public final class WifiSettingsClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public WifiSettingsClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                OnboardingBaseActivity onboardingBaseActivity = ((WifiDialogOwner) owner).this$0;
                // The splash refresh is marked pending before the settings screen is launched, so
                // the flag is already set while the user is in settings.
                onboardingBaseActivity.pendingSplashRefresh = true;
                onboardingBaseActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            case 1:
                ((WifiDialogOwner) owner).this$0.getNavigator().retry();
                return;
        }
        throw null;
    }
}
