/*
 * Module object passed to the app-level factories; its constructor ignores the context it
 * receives.
 */
package app.deeplink;

import android.content.Context;

public final class AppModule {
    public AppModule(Context context) {
    }
}
