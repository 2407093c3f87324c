/*
 * Click listener for one sharing-method button: it hands the method bound at construction to the
 * callback when the button is tapped.
 */
package app.cart.sharing;

import android.view.View;
import android.widget.LinearLayout;

import com.main.gopuff.presentation.cart.sharing.SharingMethod;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SharingMethodClickListener implements View.OnClickListener {

    public final SharingMethod method;
    public final Function1 callback;

    public SharingMethodClickListener(SharingMethod method, LinearLayout ll, ArrayList sharingMethods, Function1 callback) {
        this.method = method;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        // The callback receives the method, not the clicked View.
        this.callback.invoke(this.method);
    }
}
