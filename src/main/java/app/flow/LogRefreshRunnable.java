/*
 * LogFlushConsumer posts this to the main looper; it reaches the activity through that consumer
 * and reloads the logs on the UI thread.
 */
package app.flow;

import com.main.gopuff.presentation.settings.developer.CustomLoggerSettingsActivity;

public final class LogRefreshRunnable implements Runnable {
    public final LogFlushConsumer<?> consumer;

    @Override
    public final void run() {
        CustomLoggerSettingsActivity activity = consumer.activity;
        activity.loadLogs();
    }

    public LogRefreshRunnable(LogFlushConsumer<?> consumer) {
        this.consumer = consumer;
    }
}
