/*
 * Wraps the Google Play services advertising id lookup in an RxJava Single. The blocking lookup
 * runs on the io scheduler, and the id or error is delivered on the main thread.
 */
package app.account.support;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdProvider {
    public final Context context;

    public AdvertisingIdProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * fromCallable runs the callable anew for every subscriber, so each subscription repeats the
     * lookup.
     */
    public final io.reactivex.Single<String> getAdvertisingId() {
        io.reactivex.Single<String> advertisingId = io.reactivex.Single.fromCallable(new Callable<String>() {

            // Fails when the id cannot be read or ad tracking is limited.
            @Override
            public final String call() throws IOException {
                try {
                    // getAdvertisingIdInfo blocks and may not run on the main thread, which is why
                    // subscribeOn(io) is applied below.
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdvertisingIdProvider.this.context);
                    Intrinsics.checkNotNullExpressionValue(advertisingIdInfo, "info");
                    if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                        return advertisingIdInfo.getId();
                    }
                } catch (Exception unused) {
                }
                // Every exception from the lookup is swallowed and replaced by this IOException.
                // Subscribers therefore cannot tell a failed lookup from limited tracking.
                throw new IOException("AdvertisingId is not available");
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(advertisingId, "Single.fromCallable {\n\n …dSchedulers.mainThread())");
        return advertisingId;
    }
}
