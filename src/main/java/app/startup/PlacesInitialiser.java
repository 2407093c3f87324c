/*
 * Startup step that initialises the Google Places SDK with the stored context and with an API key
 * read from a newly created LockManager. This must happen before any Places client is created.
 */
package app.startup;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.main.gopuff.GoPuffApplication;
import com.main.gopuff.data.LockManager;

import kotlin.jvm.internal.Intrinsics;

public final class PlacesInitialiser implements GoPuffApplication.Initialisation {
    public final Context context;

    public PlacesInitialiser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void initialise() {
        LockManager lockManager = new LockManager();
        Places.initialize(this.context, lockManager.getApiKey());
    }
}
