/*
 * Startup step that initialises the default FirebaseApp with the stored context so Firebase
 * services can be used afterwards.
 */
package app.startup;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.main.gopuff.GoPuffApplication;

import kotlin.jvm.internal.Intrinsics;

public final class ContextInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;

    public ContextInitialiser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialise() {
        // The returned FirebaseApp is not kept; later code reaches the default instance through
        // Firebase's own lookup.
        FirebaseApp.initializeApp(this.context);
    }
}
