/*
 * Configures the Button merchant SDK with an app id read from string resources when initialize
 * runs. The constructor only stores the context used for both steps.
 */
package app.startup;

import android.content.Context;
import android.util.Log;

import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.R;
import com.usebutton.merchant.ButtonMerchant;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonInitializer implements GoPuffApplication.Initializer {
    public final Context context;

    @Override
    public void initialize() {
        Context appContext = this.context;
        String appId = appContext.getString(R.string.button_app_id);
        ButtonMerchant.configure(appContext, appId);
    }

    public ButtonInitializer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
