/*
 * Runs a LoggingThread over a fresh bounded queue, registers QueueLogger as a Logger listener, and
 * checks the app_log.txt file the thread keeps in the cache directory. Setup builds the queue
 * before starting the thread and adding the listener. Teardown reverses this: the listener is
 * removed, the thread is interrupted and joined, and the queue is dropped. Lines reach the file
 * asynchronously, so the test sends control entries (flush, empty) through the same queue and
 * polls the file.
 */
package app.attribution2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.logging.Logger;

/**
 * The debug log's rules: the file keeps its newest 10000 lines and clearing empties it (what the app logs reaching
 * the logger screen runs from the start in DeveloperMenuTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugLogFileTest {

    private LoggingThread writer;
    private File logFile;

    @Before
    public void startWriter() {
        // As DeveloperSettingsInitialiser does once the developer settings are on.
        Application app = RuntimeEnvironment.getApplication();
        // Earlier tests' apps' writers and log listeners end, as their processes would have.
        Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("LoggingThread")).forEach(Thread::interrupt);
        Logger.listeners.clear();
        // The queue holds 100 entries and put blocks once it is full, so the writer must be
        // running for the test's puts to return.
        QueueLogger.queue = new ArrayBlockingQueue<>(100);
        writer = new LoggingThread(QueueLogger.queue, app);
        writer.start();
        // Added only after the writer has started, so entries logged from here on already have a
        // consumer.
        Logger.listeners.add(QueueLogger.instance);
        logFile = new File(app.getCacheDir(), "app_log.txt");
    }

    @After
    public void stopWriter() throws InterruptedException {
        Logger.listeners.remove(QueueLogger.instance);
        writer.interrupt();
        // join returns only after the writer thread has ended, so the next test's setup begins
        // without it.
        writer.join();
        QueueLogger.queue = null;
    }

    /** Flushes, then waits until the file holds at most maxLines lines, the last ending with lastText. */
    private List<String> flushUntil(String lastText, int maxLines) throws Exception {
        QueueLogger.queue.put(LogEntry.FlushEntry.INSTANCE);
        // Up to 100 polls 50 ms apart, about five seconds, before the wait gives up.
        for (int i = 0; i < 100; i++) {
            if (logFile.exists()) {
                List<String> lines = Files.readAllLines(logFile.toPath());
                // All three checks are needed because the file can exist before the flush lands:
                // here it already holds 10000 old lines, none of them ending in the expected text.
                if (!lines.isEmpty() && lines.size() <= maxLines && lines.get(lines.size() - 1).endsWith(lastText)) {
                    return lines;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not written: " + lastText);
    }

    @Test
    public void fileKeepsTheNewest10000LinesAndClearEmptiesIt() throws Exception {
        List<String> old = new ArrayList<>();
        for (int i = 0; i < 10000; i++) {
            old.add("old " + i);
        }
        // Prefills the file with exactly 10000 lines, old 0 to old 9999, so one more line must
        // push out the oldest.
        Files.write(logFile.toPath(), old);
        Logger.d("tag", "newest", null);

        List<String> lines = flushUntil("tag: newest", 10000);
        assertEquals(10000, lines.size());
        // Trace: 10000 old lines plus the newest gives 10001, and trimming back to 10000 drops old
        // 0, so old 1 comes first.
        assertEquals("old 1", lines.get(0));

        QueueLogger.queue.put(LogEntry.EmptyEntry.INSTANCE);
        // Polls for up to about five seconds; the assertion below shows that clearing removes the
        // file itself.
        for (int i = 0; i < 100 && logFile.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(logFile.exists());
    }
}
