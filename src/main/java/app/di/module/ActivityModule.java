/*
 * Pairs one Activity with its Bundle in two public final fields; the constructor checks neither,
 * so either may be null.
 */
package app.di.module;

import android.app.Activity;
import android.os.Bundle;

/**
 * What one screen's graph is built from: the screen's activity and the arguments it was started with.
 */
public final class ActivityModule {
    public final Activity activity;

    public final Bundle arguments;

    public ActivityModule(Activity activity, Bundle arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }
}
