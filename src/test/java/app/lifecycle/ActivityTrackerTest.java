/*
 * Checks that the tracker from the application graph calls its listeners once, when the last of
 * two created activities is destroyed, and not when only one of them is.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.main.gopuff.GoPuffApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tracker the app's start registers reports when the last created activity is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    private int emptied;

    @Test
    public void reportsOnlyWhenTheLastActivityIsDestroyed() {
        ActivityTracker tracker = ((GoPuffApplication) RuntimeEnvironment.getApplication()).component.activityTrackerProvider.get();
        // The listener only counts calls; emptied starts at zero because JUnit makes a new test
        // instance for each test.
        tracker.listeners.add(() -> emptied++);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();

        first.destroy();
        assertEquals(0, emptied);
        second.destroy();
        assertEquals(1, emptied);
    }
}
