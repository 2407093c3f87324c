package app.startup;

import android.content.Context;

import com.main.gopuff.GoPuffApplication;

import o.y.c.i;

public final class ContextInitializer implements GoPuffApplication.Initializer {
    public final Context context;

    public ContextInitializer(Context context) {
        i.e(context, "context");
        this.context = context;
    }

    /**
     * Passes the injected context on; nothing else happens here.
     */
    @Override
    public void initialize() {
        M0.a.a.d.f(this.context);
    }
}
