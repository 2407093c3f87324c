/*
 * Wraps one final reference to the application object passed at construction.
 */
package app.deeplink;

import com.main.gopuff.GoPuffApplication;

public final class ApplicationHolder {
    public final GoPuffApplication application;

    public ApplicationHolder(GoPuffApplication application) {
        this.application = application;
    }
}
