/*
 * Runs a background thread that drains a blocking queue of log entries into a size-bounded text
 * log in the app's cache directory. run handles each entry in turn: appendEntry formats tagged
 * messages into an in-memory buffer, a flush entry writes the buffer out through flushLog, and an
 * empty entry deletes the log file and drops the buffer. flushLog appends the buffered lines to
 * the file. If the file then holds 10000 lines or more, flushLog rewrites it so only the newest
 * lines remain. The buffer is shared by these three methods, and run is the only shown caller of
 * them.
 */
package app.attribution2;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingThread extends Thread {
    public final Context context;
    public final BlockingQueue<LogEntry> queue;
    /**
     * Pending formatted lines, each ending with '\n'. flushLog empties it after a write, and an
     * empty entry empties it too.
     */
    public final StringBuilder buffer = new StringBuilder(100);

    public final void flushLog() throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // lines() splits on line breaks, so the '\n' after the last entry yields a final empty
        // string. That string and any blank line are dropped here, so no empty line is written.
        Iterable bufferedLines = StringsKt.lines(buffer);
        ArrayList nonEmptyLines = new ArrayList();
        for (Object obj : bufferedLines) {
            String line = (String) obj;
            boolean notEmpty = true;
            if (line.length() <= 0) {
                notEmpty = false;
            }
            if (notEmpty) {
                nonEmptyLines.add(obj);
            }
        }
        // With nothing to write, the file is left alone and the buffer is not cleared.
        if (!nonEmptyLines.isEmpty()) {
            Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            File file = new File(context.getCacheDir(), "app_log.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            Intrinsics.checkNotNullParameter(file, "$this$appendLines");
            Intrinsics.checkNotNullParameter(nonEmptyLines, "lines");
            // Opened in append mode so earlier content is kept. If opening throws, the exception
            // leaves flushLog and ends run's loop. Errors during the writes themselves are only
            // printed, and the writer is still closed.
            BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
            try {
                Iterator iterator = nonEmptyLines.iterator();
                while (iterator.hasNext()) {
                    Appendable append = bufferedWriter.append((String) iterator.next());
                    Intrinsics.checkNotNullExpressionValue(append, "append(value)");
                    Intrinsics.checkNotNullExpressionValue(append.append('\n'), "append('\\n')");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bufferedWriter.close();
            }
            Intrinsics.checkNotNullParameter(file, "$this$linesCount");
            // The whole file is read back only to count its lines. A read failure sets the count
            // to -1, which skips trimming.
            LineNumberReader lineNumberReader = new LineNumberReader(new FileReader(file));
            int lineCount;
            try {
                Intrinsics.checkNotNullParameter(lineNumberReader, "$this$readLines");
                ArrayList readLines = new ArrayList();
                readLines.addAll(TextStreamsKt.readLines(lineNumberReader));
                lineCount = readLines.size();
            } catch (Exception e) {
                e.printStackTrace();
                lineCount = -1;
            } finally {
                lineNumberReader.close();
            }
            // keep only the newest 10000 lines of the file
            if (lineCount >= 10000) {
                // Example: 10042 lines gives 42 to remove, so the rewrite keeps indices 42 through
                // 10041, exactly the newest 10000. At exactly 10000 lines nothing is removed, but
                // the file is still rewritten.
                int linesToRemove = lineCount - 10000;
                Intrinsics.checkNotNullParameter(file, "$this$removeLinesFromStart");
                Intrinsics.checkNotNullParameter(file, "$this$readLines");
                LineNumberReader fileReader = new LineNumberReader(new FileReader(file));
                List fileLines;
                try {
                    Intrinsics.checkNotNullParameter(fileReader, "$this$readLines");
                    ArrayList readLines = new ArrayList();
                    fileLines = readLines;
                    readLines.addAll(TextStreamsKt.readLines(fileReader));
                } catch (Exception e) {
                    e.printStackTrace();
                    fileLines = CollectionsKt.emptyList();
                } finally {
                    fileReader.close();
                }
                // min keeps the start index within the list when the file has fewer lines than
                // counted, such as the empty list left after a failed read.
                List subList = fileLines.subList(Math.min(fileLines.size(), linesToRemove), fileLines.size());
                Intrinsics.checkNotNullParameter(file, "$this$writeLines");
                Intrinsics.checkNotNullParameter(subList, "lines");
                // Opened without append, so the file is truncated and replaced by the kept lines,
                // each followed by '\n'.
                BufferedWriter fileWriter = new BufferedWriter(new FileWriter(file, false));
                try {
                    Iterator iterator = subList.iterator();
                    while (iterator.hasNext()) {
                        Appendable append = fileWriter.append((String) iterator.next());
                        Intrinsics.checkNotNullExpressionValue(append, "append(value)");
                        Intrinsics.checkNotNullExpressionValue(append.append('\n'), "append('\\n')");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    fileWriter.close();
                }
            }
            StringBuilder sb = buffer;
            Intrinsics.checkNotNullParameter(sb, "$this$clear");
            // Reached once lines were written or a write error was printed, so the next flush
            // starts from an empty buffer.
            sb.setLength(0);
        }
    }

    /**
     * Formats one message as '>>> <date> >> <tag>: <message>' plus a line break, and flushes once
     * the buffer is long enough. lines() also counts the empty string after the last '\n', so the
     * size is one more than the entry count when messages hold no line breaks of their own. The
     * flush therefore happens on the 99th such entry.
     */
    public final void appendEntry(LogEntry.TaggedMessage taggedMessage) throws IOException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = this.buffer;
        sb.append(new StringBuilder(">>> ").append(new Date()).append(" >> ").append(taggedMessage.tag).append(": ").append(taggedMessage.message)
                .toString());
        Intrinsics.checkNotNullExpressionValue(sb, "append(value)");
        Intrinsics.checkNotNullExpressionValue(sb.append('\n'), "append('\\n')");
        if (StringsKt.lines(buffer).size() >= 100) {
            flushLog();
        }
    }

    /**
     * Blocks on take() and handles entries strictly in queue order; entries of any other type are
     * ignored. Any exception, including InterruptedException from take or an IO error from
     * flushLog, is printed and ends the loop for good, so later entries stay queued unprocessed.
     */
    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        while (true) {
            try {
                LogEntry take = this.queue.take();
                if (take instanceof LogEntry.TaggedMessage) {
                    appendEntry((LogEntry.TaggedMessage) take);
                } else if (take instanceof LogEntry.EmptyEntry) {
                    // An empty entry resets the log: the file is deleted and unwritten buffered
                    // lines are dropped, so nothing from before the reset reaches a new file.
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    File file = new File(context.getCacheDir(), "app_log.txt");
                    if (file.exists()) {
                        file.delete();
                    }
                    StringBuilder sb = this.buffer;
                    Intrinsics.checkNotNullParameter(sb, "$this$clear");
                    sb.setLength(0);
                } else if (take instanceof LogEntry.FlushEntry) {
                    // Writes whatever is buffered, regardless of the line threshold in
                    // appendEntry.
                    flushLog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * The thread is only named here; entries are processed once the owner calls start().
     */
    public LoggingThread(BlockingQueue<LogEntry> queue, Context context) {
        super("LoggingThread");
        Intrinsics.checkNotNullParameter(queue, "queue");
        Intrinsics.checkNotNullParameter(context, "context");
        this.queue = queue;
        this.context = context;
    }
}
