/*
 * Creates or fetches the Branch auto instance with the stored context when initialize runs. The
 * returned instance is not kept, so the call serves only for the setup it performs.
 */
package app.startup;

import android.content.Context;

import com.main.gopuff.GoPuffApplication;

import io.branch.referral.Branch;

import kotlin.jvm.internal.Intrinsics;

public final class ContextInitializer implements GoPuffApplication.Initializer {
    public final Context context;

    public ContextInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialize() {
        Branch.getAutoInstance(this.context);
    }
}
