/*
 * Startup step that sets up developer-only logging. On initialise it subscribes a listener to the
 * developer settings' SharedPreferences and calls that listener once at once, so the current
 * setting takes effect without waiting for a change. It then adds the AppCenter handler and the
 * QueueLogger singleton to Logger's shared listener set and registers an activity lifecycle
 * logger. When developer settings are enabled, the listener starts a LoggingThread that drains a
 * shared bounded queue, but only while QueueLogger.queue is still null.
 */
package app.startup;

import android.app.Application;
import android.content.SharedPreferences;

import com.main.gopuff.GoPuffApplication;

import app.attribution2.DeveloperSettings;
import app.attribution2.LoggingThread;
import app.attribution2.LogEntry;
import app.attribution2.QueueLogger;
import app.logging.ActivityLifecycleLogger;
import app.logging.AppCenterLogHandler;
import app.logging.LogListener;
import app.logging.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;

public final class DeveloperSettingsInitialiser implements GoPuffApplication.Initialisation {
    public final Application application;
    public final DeveloperSettings developerSettingsPrefs;
    public final AppCenterLogHandler appCenterLogHandler;
    /**
     * Kept in a field because SharedPreferences holds its change listeners weakly. A listener that
     * nothing else references could be garbage-collected and stop firing.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener prefsChangeListener;

    @Override
    public void initialise() {
        DeveloperSettings developerSettings = this.developerSettingsPrefs;
        SharedPreferences.OnSharedPreferenceChangeListener listener = this.prefsChangeListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        SharedPreferences preferences = developerSettings.getSharedPrefs();
        preferences.registerOnSharedPreferenceChangeListener(listener);
        // The manual call runs the same check a real change would. The listener ignores both the
        // prefs and the key and only reads isDeveloperSettingsEnabled.
        listener.onSharedPreferenceChanged(preferences, "DEVELOPER_SETTINGS_PRFS");

        Logger logger = Logger.AnalyticsLogger;
        AppCenterLogHandler handler = this.appCenterLogHandler;
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Logger.listeners is a static CopyOnWriteArraySet, so a second initialise does not add
        // these handlers again. The lifecycle logger below, though, would be registered a second
        // time.
        CopyOnWriteArraySet<LogListener> listeners = Logger.listeners;
        listeners.add(handler);
        QueueLogger queueLogger = QueueLogger.instance;
        Intrinsics.checkNotNullParameter(queueLogger, "handler");
        listeners.add(queueLogger);
        this.application.registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
    }

    public DeveloperSettingsInitialiser(Application application, DeveloperSettings developerSettingsPrefs, AppCenterLogHandler appCenterLogHandler) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(developerSettingsPrefs, "developerSettingsPrefs");
        Intrinsics.checkNotNullParameter(appCenterLogHandler, "appCenterLogHandler");
        this.application = application;
        this.developerSettingsPrefs = developerSettingsPrefs;
        this.appCenterLogHandler = appCenterLogHandler;
        this.prefsChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                // Disabling developer settings later does not stop a thread that is already
                // running. This check only decides whether to start one.
                if (developerSettingsPrefs.isDeveloperSettingsEnabled()) {
                    Intrinsics.checkNotNullParameter(application, "context");
                    // Start the background log writer only once.
                    if (QueueLogger.queue == null) {
                        // The queue holds at most 100 pending entries. Assigning the static field
                        // before starting the thread makes later preference changes skip the
                        // block.
                        QueueLogger.queue = new ArrayBlockingQueue<>(100);
                        BlockingQueue<LogEntry> queue = QueueLogger.queue;
                        Intrinsics.checkNotNull(queue);
                        new LoggingThread(queue, application).start();
                    }
                }
            }
        };
    }
}
