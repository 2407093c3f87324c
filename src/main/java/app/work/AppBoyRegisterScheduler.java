package app.work;

import I.H.c;
import I.H.g;
import I.H.m;
import I.H.n;
import I.H.u;
import I.H.v;

import com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AppBoyRegisterScheduler {
    public final u workManager;

    /**
     * Queues AppBoyRegisterUserWorker once with a CONNECTED constraint and a value of 1 in
     * TimeUnit.SECONDS. REPLACE is passed with the worker's class name as the unique key.
     */
    public final void scheduleRegisterUser() {
        c.a constraintsBuilder = new c.a();
        constraintsBuilder.a = m.CONNECTED;
        c constraints = new c(constraintsBuilder);
        Intrinsics.checkNotNullExpressionValue(constraints, "Constraints.Builder()\n  \u2026\n                .build()");
        v.a requestBuilder = new n.a(AppBoyRegisterUserWorker.class);
        requestBuilder.b.j = constraints;
        v work = ((n.a) ((n.a) requestBuilder).e(1L, TimeUnit.SECONDS)).a();
        Intrinsics.checkNotNullExpressionValue(work, "OneTimeWorkRequest.Build\u2026\n                .build()");
        n oneTimeWorkRequest = (n) work;
        workManager.c("com.main.gopuff.data.source.schedule.AppBoyRegisterUserWorker", g.REPLACE, oneTimeWorkRequest);
    }

    public AppBoyRegisterScheduler(u workManager) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.workManager = workManager;
    }
}
