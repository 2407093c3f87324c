/*
 * Prepares the JVM for each test's application before the app's own onCreate runs. It starts one
 * shared backend the first time, and resets process-wide singletons of libraries and of the app's
 * logging by reflection. It then points the API URL system property at the backend, registers this
 * process as the app's main one, and starts the content providers a device would run first. Every
 * step comes before super.onCreate, because the app's start finds these singletons and that
 * property already in place.
 */
package com.main.gopuff;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.SharedPreferences;
import android.os.Process;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.google.android.gms.common.wrappers.Wrappers;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

import app.attribution2.QueueLogger;
import app.logging.Logger;
import backend.Backend;

/**
 * The app as Robolectric starts it for every test (its name follows Robolectric's Test-prefix rule):
 * first what the manifest's providers start before the application in a device's process, which
 * Robolectric does not run (WorkManager, Facebook's SDK, the process lifecycle), with the
 * process-wide singletons an earlier test in this JVM left behind cleared; the backend setting
 * pointed at the backend stand-in on this machine; then the app's own start.
 */
public class TestGoPuffApplication extends GoPuffApplication {
    /**
     * Static, so one backend serves every test in the JVM. It is created in the first onCreate and
     * read by the tests for its URL and test data.
     */
    public static Backend backend;

    @Override
    public void onCreate() {
        try {
            // Only the first application starts the backend; later applications reuse the running
            // one.
            if (backend == null) {
                backend = new Backend().start();
            }
            // Both WorkManager instances are cleared so that the initializer provider started
            // below builds one for this app instead of finding the earlier test's.
            clear(WorkManagerImpl.class, "sDelegatedInstance");
            clear(WorkManagerImpl.class, "sDefaultInstance");
            clear(Picasso.class, "singleton");
            // The app's buses and log listeners are process-wide too: an earlier test's app's listeners go.
            clear(EventBus.class, "defaultInstance");
            clear(LocalBroadcastManager.class, "mInstance");
            Logger.listeners.clear();
            // So is the debug log's queue: an earlier app's writer thread stops, as its process would have ended.
            QueueLogger.queue = null;
            // Threads are matched by name only, so every thread named LoggingThread is
            // interrupted.
            Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("LoggingThread")).forEach(Thread::interrupt);
            // AppsFlyer is one per JVM and keeps the preferences of the app it first saw: it reads this app's.
            for (Field f : AppsFlyerLib.getInstance().getClass().getDeclaredFields()) {
                // Fields are matched by type rather than name, so every SharedPreferences field of
                // the AppsFlyer instance is set to null, whatever it is called.
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    f.set(AppsFlyerLib.getInstance(), null);
                }
            }
            // ...and runs, as in a new process, whatever an earlier app asked of it.
            AppsFlyerLib.getInstance().stop(false, this);
            // Play services read the app's meta-data once per JVM, through the first app's package
            // manager: an earlier test's app must not answer for this one.
            set(Wrappers.class, "zzb", new Wrappers());
            set(com.google.android.gms.common.internal.zzt.class, "zzb", false);
            // The process lifecycle is one per JVM too: the observers an earlier test's app added go.
            Field registry = ProcessLifecycleOwner.class.getDeclaredField("mRegistry");
            // The new registry belongs to the same owner, because the owner itself is the JVM-wide
            // singleton and only its observers are replaced.
            registry.setAccessible(true);
            registry.set(ProcessLifecycleOwner.get(), new LifecycleRegistry(ProcessLifecycleOwner.get()));
            // ...and it counts no started or resumed activity yet.
            for (String counter : new String[]{"mStartedCounter", "mResumedCounter"}) {
                Field f = ProcessLifecycleOwner.class.getDeclaredField(counter);
                f.setAccessible(true);
                f.setInt(ProcessLifecycleOwner.get(), 0);
            }
            // Pause and stop count as already sent, as in a freshly made owner, so the next
            // activity start begins the lifecycle from the created state.
            for (String sent : new String[]{"mPauseSent", "mStopSent"}) {
                Field f = ProcessLifecycleOwner.class.getDeclaredField(sent);
                f.setAccessible(true);
                f.setBoolean(ProcessLifecycleOwner.get(), true);
            }
        } catch (IOException | ReflectiveOperationException e) {
            // Any failed reflection, such as a field that no longer exists, fails the test at once
            // instead of leaving an earlier test's singleton in place.
            throw new AssertionError(e);
        }
        // Set before super.onCreate, so the app's start already sees the backend's URL.
        System.setProperty(API_URL_PROPERTY, backend.url());
        // This process is the app's main process, as WorkManager checks before it runs work.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(getPackageName(),
                Process.myPid(), null);
        // The process list holds just this one entry, under the app's package name and its own
        // pid.
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
        // Facebook's SDK starts as its provider starts it; its fetches from Facebook's servers are
        // dropped.
        FacebookSdk.setExecutor(command -> { });
        // The executor is replaced before the provider runs, so the SDK's start already uses it.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        super.onCreate();
    }

    private static void clear(Class<?> owner, String field) throws ReflectiveOperationException {
        set(owner, field, null);
    }

    /**
     * Writes a static field whatever its visibility; the null receiver only works for static
     * fields. getDeclaredField finds fields declared on owner itself, not inherited ones.
     */
    private static void set(Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
