/*
 * Success callback that logs "SmsReceiver started" under VerificationManager.TAG. One shared
 * INSTANCE serves every start, and VerificationManager attaches it on the main-thread executor.
 */
package app.attribution2;

import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;

public final class SmsStartListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Void> {

    public static final SmsStartListener INSTANCE = new SmsStartListener<>();

    @Override
    public void onSuccess(Void result) {
        Logger logger = Logger.INSTANCE;
        String tag = VerificationManager.TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        Logger.log(logger, tag, "SmsReceiver started", null, 4);
    }
}
