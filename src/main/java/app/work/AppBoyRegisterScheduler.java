/*
 * Schedules the Appboy user-registration worker as one unique WorkManager job that waits at least
 * one second and runs only with a network connection. The unique name is used with REPLACE, so
 * each new call cancels any pending or running job of that name and enqueues a fresh one. Rapid
 * repeated calls therefore leave a single registration. The name is a fixed string, so renaming
 * the worker class does not change it.
 */
package app.work;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AppBoyRegisterScheduler {
    public final WorkManager workManager;

    public final void scheduleRegisterUser() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(AppBoyRegisterUserWorker.class).setConstraints(constraints).setInitialDelay(1L, TimeUnit.SECONDS).build();
        Intrinsics.checkNotNullExpressionValue(work, "OneTimeWorkRequest.Build\u2026\n                .build()");
        OneTimeWorkRequest oneTimeWorkRequest = work;
        workManager.enqueueUniqueWork("com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
    }

    public AppBoyRegisterScheduler(WorkManager workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }
}
