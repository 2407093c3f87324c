/*
 * Robolectric tests of the version gate. Each test sets the shared backend's supported range,
 * starts TabsActivity from the launcher so it fetches and stores the version config, and checks
 * whether VersionNotSupportedActivity was started. The unsupported screen is then driven directly:
 * Update re-runs the check, the store button opens the market listing, and a no-update signal
 * pushed through the update contract's LiveData returns to the tabs. The after-method restores the
 * range so that later tests in the same JVM see a supported version.
 */
package com.main.gopuff.presentation.common.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.main.gopuff.TestGoPuffApplication;
import com.main.gopuff.UserScreens;

import app.cart.web.ShopTab;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The launcher's version check; an unsupported version opens the unsupported-version screen; its in-app update, its store listing, and back to the tabs once no update is needed. */
@RunWith(RobolectricTestRunner.class)
public class VersionNotSupportedTest {
    /**
     * This is the intent the launcher icon sends. Both start-up tests use it so that TabsActivity
     * runs its launcher-time version check.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    private final GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();

    /** The backend is one per JVM: later tests' tabs find this version supported again. */
    @After
    public void supportThisVersionAgain() {
        // Both bounds are 3.35.5, a one-version range that the app's version falls in.
        TestGoPuffApplication.backend.setSupportedVersions("android", "3.35.5", "3.35.5");
    }

    /**
     * The launcher runs the update check: the backend's config, stored, no longer supports this version and Play
     * offers no update, so the screen opens; its Update button checks again and it opens again with the failure.
     */
    @Test
    public void theLauncherOpensTheScreenForAnUnsupportedVersionAndItsUpdateFailsAgain() {
        // Raising both bounds to 3.50.0 puts the app's version below the minimum.
        TestGoPuffApplication.backend.setSupportedVersions("android", "3.50.0", "3.50.0");
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, LAUNCHER).setup().get();
        // The check runs asynchronously. Waiting for the stored config and then idling lets the
        // tabs start the screen before the test looks it up.
        UserScreens.await(() -> storedConfig() != null);
        UserScreens.idle();
        VersionNotSupportedActivity activity = Robolectric.buildActivity(VersionNotSupportedActivity.class,
                UserScreens.started(tabs, VersionNotSupportedActivity.class)).setup().get();
        // Update checks again. With no update offered, the screen is started once more and a
        // failure toast is shown.
        activity.findViewById(R.id.button_update).performClick();
        UserScreens.await(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
        Intent again = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(VersionNotSupportedActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(app.getString(R.string.error_update_failed), ShadowToast.getTextOfLatestToast());
    }

    /** A supported version opens nothing; the next start checks the stored config and schedules its refresh. */
    @Test
    public void aSupportedVersionOpensNothingAndTheNextStartSchedulesTheRefresh() throws Exception {
        ShopTab.signIn("+15550991");
        // This range includes the app's version, so the start must open nothing and leave the tabs
        // running.
        TestGoPuffApplication.backend.setSupportedVersions("android", "3.35.0", "3.35.5");
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, LAUNCHER).setup().get();
        UserScreens.await(() -> storedConfig() != null);
        UserScreens.idle();
        assertNull(Shadows.shadowOf(tabs).getNextStartedActivity());
        assertFalse(tabs.isFinishing());
        // A second launcher start reads the config stored by the first and enqueues the refresh as
        // unique work, so exactly one entry exists under the worker's name.
        Robolectric.buildActivity(TabsActivity.class, LAUNCHER).setup();
        UserScreens.idle();
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(
                "com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker").get().size());
        assertNull(Shadows.shadowOf(tabs).getNextStartedActivity());
    }

    private String storedConfig() {
        // Returns the stored config string under the storage's key, which stays null until the
        // first fetch completes.
        return app.component.versionConfigStorageProvider.get().preferences
                .getString("com.main.gopuff.data.source.preferences.VERSION_CONFIG_KEY", null);
    }

    @Test
    public void storeButtonOpensTheListingAndNoUpdateReturnsToTheTabs() {
        VersionNotSupportedActivity activity = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        // The store button opens the market listing for the app's package and finishes the screen.
        activity.findViewById(R.id.button_visit_store).performClick();
        Intent store = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.main.gopuff", store.getDataString());
        assertTrue(activity.isFinishing());

        // A fresh screen observes the contract's showNoUpdate stream. Setting a value on it
        // through the MutableLiveData cast makes the screen start the tabs.
        VersionNotSupportedActivity again = Robolectric.setupActivity(VersionNotSupportedActivity.class);
        ((MutableLiveData<Unit>) app.component.updateContractProvider.get().showNoUpdate()).setValue(Unit.INSTANCE);
        assertEquals(TabsActivity.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
