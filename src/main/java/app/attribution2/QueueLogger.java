/*
 * Log listener that turns errors, log messages and screen views into tagged entries on a shared
 * static blocking queue. Errors go under the tag appError with their full stack trace as text,
 * screen views under debugScreenView, and ordinary logs under their own tag, with level and extra
 * data dropped. While the queue is null, every event is discarded.
 */
package app.attribution2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import app.logging.LogListener;
import kotlin.jvm.internal.Intrinsics;

public final class QueueLogger implements LogListener {
    /**
     * Assigned from outside; if the queue is bounded, someone must keep draining it, because each
     * put waits for free space.
     */
    public static BlockingQueue<LogEntry> queue;

    @Override
    public void onError(Throwable exp, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(exp, "exp");

        // Read once into a local, so a concurrent change to the static field cannot make it null
        // between the check and the put.
        BlockingQueue<LogEntry> queue = QueueLogger.queue;

        if (queue != null) {
            Intrinsics.checkNotNullParameter(exp, "$this$stackTraceToString");
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exp.printStackTrace(pw);
            pw.flush();
            String sw2 = sw.toString();
            Intrinsics.checkNotNullExpressionValue(sw2, "sw.toString()");

            try {
                queue.put(new LogEntry.TaggedMessage("appError", sw2));
            } catch (InterruptedException e) {
                // An interrupt during the wait is rethrown unchecked because the listener methods
                // declare no checked exceptions.
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public void onLog(int level, String tag, String message, Map<String, String> extra) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");

        BlockingQueue<LogEntry> queue = QueueLogger.queue;

        if (queue != null) {
            try {
                queue.put(new LogEntry.TaggedMessage(tag, message));
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public void onScreenView(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");

        BlockingQueue<LogEntry> queue = QueueLogger.queue;

        if (queue != null) {
            try {
                queue.put(new LogEntry.TaggedMessage("debugScreenView", screenName));
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final QueueLogger instance = new QueueLogger();
}
