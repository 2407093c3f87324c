package com.main.gopuff.presentation.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;

import app.analytics.event.BannerEvent;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** B11: a forced update opens the unsupported-version screen; its in-app update, its store listing, and back to the tabs once no update is needed. */
@RunWith(RobolectricTestRunner.class)
public class VersionNotSupportedTest {
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();

    /**
     * A forced update, while the app runs, opens the screen; the server no longer supports this version
     * and Play offers no update: the screen opens again with the failure.
     */
    @Test
    public void anUnsupportedVersionWithoutAnUpdateOpensTheScreenAgain() {
        TestGoPuffApplication.backend.setSupportedVersions("android", "9.0.0", "9.0.0");
        TabsActivity tabs = Robolectric.setupActivity(TabsActivity.class);
        app.component.applicationEventManager().post(new BannerEvent());
        UserScreens.idle();
        VersionNotSupportedActivity activity = Robolectric.buildActivity(VersionNotSupportedActivity.class,
                UserScreens.started(tabs, VersionNotSupportedActivity.class)).setup().get();
        activity.findViewById(R.id.button_update).performClick();
        UserScreens.await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent again = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(VersionNotSupportedActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(app.getString(R.string.error_update_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeButtonOpensTheListingAndNoUpdateReturnsToTheTabs() {
        VersionNotSupportedActivity activity = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        activity.findViewById(R.id.button_visit_store).performClick();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.main.gopuff", store.getDataString());
        assertTrue(activity.isFinishing());

        VersionNotSupportedActivity again = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        ((MutableLiveData<Unit>) app.component.updateContractProvider.get().showNoUpdate()).setValue(Unit.INSTANCE);
        assertEquals(TabsActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
