/*
 * Treats the arrival of a VersionsConfig as a trigger to schedule a one-time background refresh
 * through WorkManager. The config's contents are not read, only its arrival matters.
 */
package app.account.flow;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.main.gopuff.data.entity.VersionsConfig;
import com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker;

import app.work.AppBoyRegisterScheduler;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VersionRefreshScheduler<T> implements Consumer {
    public final VersionDependencies dependencies;

    public VersionRefreshScheduler(VersionDependencies versionDependencies) {
        this.dependencies = versionDependencies;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        VersionsConfig versionsConfig = (VersionsConfig) obj;
        AppBoyRegisterScheduler appBoyRegisterScheduler = this.dependencies.delayedJobScheduler;
        Objects.requireNonNull(appBoyRegisterScheduler);
        WorkManager workManager = appBoyRegisterScheduler.workManager;
        // The work waits until a network connection is available, so offline devices defer the
        // refresh instead of running and failing.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  …\n                .build()");
        // The worker starts no sooner than 10 seconds after enqueueing, and later if the network
        // constraint is not yet met.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RefreshVersionConfigWorker.class).setConstraints(constraints).setInitialDelay(10, TimeUnit.SECONDS).build();
        Intrinsics.checkNotNullExpressionValue(request, "OneTimeWorkRequest.Build…\n                .build()");
        // Unique name plus REPLACE means only one refresh can be pending. For example, if three
        // configs arrive 4 seconds apart, each call replaces the previous request, leaving a
        // single refresh that starts about 10 seconds after the last call.
        workManager.enqueueUniqueWork("com.main.gopuff.data.source.schedule.RefreshVersionConfigWorker", ExistingWorkPolicy.REPLACE, request);
    }
}
