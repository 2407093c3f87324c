package app.startup;

import android.content.Context;
import android.util.Log;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonInitializer implements GoPuffApplication.Initializer {
    public final Context context;

    @Override
    public void initialize() {
        Context appContext = this.context;
        String appId = appContext.getString(R.string.button_app_id);
        e.t.a.d button = e.t.a.l.b_4;
        e.t.a.m buttonClient = e.t.a.l.a(appContext);
        Objects.requireNonNull((e.t.a.k) button);
        // An invalid app ID is only logged. The client still receives it afterwards, so startup
        // does not stop.
        if (!e.t.a.p.a(appId)) {
            Log.e(e.t.a.k.d,
                    "Application ID [" + appId
                    + "] is not valid. You can find your Application ID in the dashboard by logging in at https://app.usebutton.com/");
        }
        buttonClient.e(appId);
    }

    public ButtonInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
