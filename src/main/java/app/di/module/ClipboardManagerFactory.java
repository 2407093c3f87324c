/*
 * Dagger factory that looks up Android's clipboard service through the provided Context on every
 * get().
 */
package app.di.module;

import android.content.Context;

import javax.inject.Provider;

import app.deeplink.ApplicationHolder;
import dagger.internal.Factory;

public final class ClipboardManagerFactory implements Factory {
    public final ApplicationHolder module;
    public final Provider<Context> contextProvider;

    public ClipboardManagerFactory(ApplicationHolder module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // getSystemService(String) returns a plain Object, which is passed on without a cast; for
        // this key Android hands back a ClipboardManager.
        return contextProvider.get().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
