/*
 * Plants a session token the backend does not know and brings an activity to the foreground. The
 * app's foreground check must then get a 401, clear the session and restart TabsActivity with
 * FLAG_ACTIVITY_CLEAR_TOP so that screens above it close.
 */
package com.main.gopuff.presentation.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.UserScreens;
import com.main.gopuff.presentation.common.activities.TabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.support.SessionManager;

/** When the app comes to the foreground with a session the server no longer knows, it logs out and restarts the tabs. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {
    @Test
    public void aSessionAnsweredWith401IsClearedOnForeground() {
        GoPuffApplication app = (GoPuffApplication) RuntimeEnvironment.getApplication();
        SessionManager sessions = app.component.sessionManagerProvider.get();
        // The backend has no session for this token, so the check is answered with 401.
        sessions.setSession("expired-token");
        // A plain Activity is enough, because the check depends on the app coming to the
        // foreground, not on which screen does so.
        Robolectric.buildActivity(Activity.class).setup();
        UserScreens.await(() -> !sessions.hasSession());
        assertFalse(sessions.hasSession());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(TabsActivity.class.getName(), restart.getComponent().getClassName());
        // CLEAR_TOP is tested as a bit because other flags may be set alongside it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
