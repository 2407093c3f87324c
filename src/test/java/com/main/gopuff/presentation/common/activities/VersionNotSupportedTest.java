package com.main.gopuff.presentation.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** B11's screen: the store listing, and back to the tabs once no update is needed. */
@RunWith(RobolectricTestRunner.class)
public class VersionNotSupportedTest {

    @Test
    public void storeButtonOpensTheListingAndNoUpdateReturnsToTheTabs() {
        VersionNotSupportedActivity activity = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        activity.findViewById(R.id.button_visit_store).performClick();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.main.gopuff", store.getDataString());
        assertTrue(activity.isFinishing());

        VersionNotSupportedActivity again = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
        ((MutableLiveData<Unit>) app.component.updateContractProvider.get().showNoUpdate()).setValue(Unit.INSTANCE);
        assertEquals(TabsActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
