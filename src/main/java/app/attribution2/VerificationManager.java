package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.common.Feature;

import java.util.concurrent.Executor;

public final class VerificationManager {

    public static final String TAG;

    public final Context context;

    /**
     * Consumers get verification outcomes from this relay; startSmsRetriever emits FailureEvent
     * into it on failure.
     */
    public final e.j.b.b<AbstractBase> events;

    static {
        TAG = "n0";
    }

    public VerificationManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        e.j.b.b<AbstractBase> relay = new e.j.b.b<>();
        Intrinsics.checkNotNullExpressionValue(relay, "BehaviorRelay.create<VerificationManagerEvent>()");
        this.events = relay;
    }

    /**
     * Starts the client task. Success is only logged, and any failure emits FailureEvent on
     * events. Both listeners run on the same executor.
     */
    public final void startSmsRetriever() {
        Context context = this.context;
        e.h.b.d.k.c.h client = new e.h.b.d.k.c.h(context);
        e.h.b.d.e.k.m.p.a builder = e.h.b.d.e.k.m.p.a();
        builder.a = new e.h.b.d.k.c.j(client);
        builder.c = new Feature[]{e.h.b.d.k.c.b.b};
        e.h.b.d.r.l task = client.b(1, builder.a());
        SmsStartListener listener = SmsStartListener.INSTANCE;
        e.h.b.d.r.J taskImpl = (e.h.b.d.r.J) task;
        Executor executor = e.h.b.d.r.n.a;
        taskImpl.g(executor, listener);
        e.h.b.d.r.g failureListener = new e.h.b.d.r.g() {
            @Override
            public final void a(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerificationManager.this.events.accept(FailureEvent.INSTANCE);
            }
        };
        ((e.h.b.d.r.J) task).e(executor, failureListener);
    }
}
