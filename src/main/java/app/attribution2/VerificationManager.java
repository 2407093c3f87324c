package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.concurrent.Executor;

public final class VerificationManager {

    public static final String TAG;

    public final Context context;

    /**
     * Consumers get verification outcomes from this relay; startSmsRetriever emits FailureEvent
     * into it on failure.
     */
    public final BehaviorRelay<AbstractBase> events;

    static {
        TAG = "n0";
    }

    public VerificationManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        BehaviorRelay<AbstractBase> relay = BehaviorRelay.create();
        Intrinsics.checkNotNullExpressionValue(relay, "BehaviorRelay.create<VerificationManagerEvent>()");
        this.events = relay;
    }

    /**
     * Starts the client task. Success is only logged, and any failure emits FailureEvent on
     * events. Both listeners run on the same executor.
     */
    public final void startSmsReceiver() {
        Context context = this.context;
        Task<Void> task = SmsRetriever.getClient(context).startSmsRetriever();
        SmsStartListener listener = SmsStartListener.INSTANCE;
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, listener);
        OnFailureListener failureListener = new OnFailureListener() {
            @Override
            public final void onFailure(Exception it) {
                Intrinsics.checkNotNullParameter(it, "it");
                VerificationManager.this.events.accept(FailureEvent.INSTANCE);
            }
        };
        task.addOnFailureListener(executor, failureListener);
    }

    /** The SMS Retriever found the app's message: its code goes to the listeners. */
    public final void onCodeReceived(String code) {
        events.accept(new VerificationCode(code));
    }

    /** The SMS Retriever gave up waiting: listeners that are still waiting start it again. */
    public final void onTimeoutError() {
        events.accept(IdleEvent.INSTANCE);
    }

    /**
     * Forgets the last code before a new one is asked for: the next listener gets IdleEvent, which
     * starts the SMS Retriever for the new message, instead of the old code.
     */
    public final void clear() {
        events.accept(IdleEvent.INSTANCE);
    }
}
