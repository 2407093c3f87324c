/*
 * On each Rx tick it queues a flush marker for the queue logger, then posts a log reload to the
 * main thread. The put blocks while a bounded queue is full, so the reload is posted only after
 * put returns.
 */
package app.flow;

import android.os.Handler;
import android.os.Looper;

import app.attribution2.LogEntry;
import app.attribution2.QueueLogger;

import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;

import io.reactivex.functions.Consumer;

import java.util.concurrent.BlockingQueue;

public final class LogFlushConsumer<T> implements Consumer<Long> {
    public final CustomLoggerSettingsActivity activity;

    @Override
    public void accept(Long tick) throws InterruptedException {
        BlockingQueue<LogEntry> queue = QueueLogger.queue;
        // With no queue, the flush is skipped but the reload is still posted.
        if (queue != null) {
            queue.put(LogEntry.FlushEntry.INSTANCE);
        }
        new Handler(Looper.getMainLooper()).post(new LogRefreshRunnable(this));
    }

    public LogFlushConsumer(CustomLoggerSettingsActivity activity) {
        this.activity = activity;
    }
}
