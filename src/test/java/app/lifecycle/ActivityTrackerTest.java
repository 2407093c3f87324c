package app.lifecycle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** G3: the tracker reports when the last created activity is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTrackerTest {

    private int emptied;

    @Test
    public void reportsOnlyWhenTheLastActivityIsDestroyed() {
        ActivityTracker tracker = (ActivityTracker) ActivityTrackerProvider.SingletonHolder.instance.get();
        tracker.listeners.add(() -> emptied++);
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        tracker.onActivityCreated(first, null);
        tracker.onActivityCreated(second, null);

        tracker.onActivityDestroyed(first);
        assertEquals(0, emptied);
        tracker.onActivityDestroyed(second);
        assertEquals(1, emptied);
    }
}
