package app.account.support;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AdvertisingIdProvider {
    public final Context context;

    public AdvertisingIdProvider(Context context) {
        o.y.c.i.e(context, "context");
        this.context = context;
    }

    /**
     * Wraps the blocking Play services lookup; the scheduling calls are chained here so callers
     * can subscribe directly.
     */
    public final M0.b.w<String> getAdvertisingId() {
        M0.b.w<String> advertisingId = new M0.b.F.e.f.e_2<>(new Callable<String>() {

            // Fails when the id cannot be read or ad tracking is limited.
            @Override
            public final String call() throws IOException {
                // Lookup exceptions are discarded, so every failure, including limited ad
                // tracking, reaches the caller as the same IOException.
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AdvertisingIdProvider.this.context);
                    o.y.c.i.d(advertisingIdInfo, "info");
                    if (!advertisingIdInfo.isLimitAdTrackingEnabled()) {
                        return advertisingIdInfo.getId();
                    }
                } catch (Exception unused) {
                }
                throw new IOException("AdvertisingId is not available");
            }
        }).l(M0.b.I.a.b).h(M0.b.B.a.a.a());
        o.y.c.i.d(advertisingId, "Single.fromCallable {\n\n …dSchedulers.mainThread())");
        return advertisingId;
    }
}
