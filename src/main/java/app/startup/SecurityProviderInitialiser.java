package app.startup;

import android.content.Context;

import com.main.gopuff.GoPuffApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityProviderInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;

    public SecurityProviderInitialiser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialise() {
        try {
            // Both caught exception types are only printed, so startup continues even when this
            // call fails.
            e.h.b.d.o.a.a(this.context);
        } catch (e.h.b.d.e.e_2 | e.h.b.d.e.d exception) {
            exception.printStackTrace();
        }
    }
}
