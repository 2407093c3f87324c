package com.main.gopuff.presentation.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.navigation.Screen;

import com.main.gopuff.R;
import com.main.gopuff.presentation.common.activities.FragmentContainerActivity;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.settings.developer.DeveloperSettingsActivity;
import com.main.gopuff.presentation.user.ChangeEmailActivity;
import com.main.gopuff.presentation.user.ChangePhoneNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsActionsOpenTheirScreens() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("FRAGMENT_KEY", "SettingsFragment");
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        activity.findViewById(R.id.button_change_phone).performClick();
        assertEquals(ChangePhoneNumberActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_change_email).performClick();
        assertEquals(ChangeEmailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_developer_settings).performClick();
        assertEquals(DeveloperSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Managing the subscription goes through the host's UriHandler to the tabs screen.
        activity.findViewById(R.id.button_subscribe_manage).performClick();
        Intent fam = shadow.getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), fam.getComponent().getClassName());
        assertEquals(Screen.FAM.ordinal(), fam.getIntExtra("SCREEN_KEY", -1));
        // Once logged out, the screen hands over to onboarding.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.user.logged.out"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Screen.ONBOARDING.ordinal(), shadow.getNextStartedActivity().getIntExtra("SCREEN_KEY", -1));
    }
}
