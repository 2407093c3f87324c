/*
 * Checks BackoffScheduler's doubling wait on Robolectric's paused main looper, with a listener
 * that counts expiries and restarts the scheduler from inside its own callback.
 */
package app.timer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Each expiry doubles the wait, and the listener may start the next wait from its callback. */
@RunWith(RobolectricTestRunner.class)
public class BackoffSchedulerTest {

    @Test
    public void aListenerThatStartsAgainWaitsTwiceAsLong() {
        BackoffScheduler scheduler = new BackoffScheduler(1000);
        AtomicInteger finished = new AtomicInteger();
        scheduler.setListener(() -> {
            finished.incrementAndGet();
            scheduler.start();
        });
        scheduler.start();
        // The first wait is the initial 1000 ms.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1, finished.get());
        // The second wait is 2000 ms, so 1999 ms later it has not yet expired.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertEquals(1, finished.get());
        // One more millisecond reaches 2000 and fires it.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(2, finished.get());
    }
}
