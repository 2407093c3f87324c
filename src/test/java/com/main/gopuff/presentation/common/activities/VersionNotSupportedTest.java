package com.main.gopuff.presentation.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** B11: the in-app update from the unsupported-version screen; its store listing, and back to the tabs once no update is needed. */
@RunWith(RobolectricTestRunner.class)
public class VersionNotSupportedTest {
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();

    /** The server no longer supports this version and Play offers no update: the screen opens again with the failure. */
    @Test
    public void anUnsupportedVersionWithoutAnUpdateOpensTheScreenAgain() throws InterruptedException {
        TestGoPuffApplication.backend.setSupportedVersions("android", "9.0.0", "9.0.0");
        VersionNotSupportedActivity activity = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        activity.findViewById(R.id.button_update).performClick();
        for (int i = 0; i < 200 && Shadows.shadowOf(app).peekNextStartedActivity() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
