/*
 * Dagger factory that builds a new ClipboardHelper on each get call around the provider's
 * ClipboardManager. A null manager throws in the helper's constructor.
 */
package app.account.support;

import android.content.ClipboardManager;

import javax.inject.Provider;

public final class ClipboardHelperFactory implements dagger.internal.Factory<ClipboardHelper> {
    public final Provider<ClipboardManager> clipboardProvider;

    public ClipboardHelperFactory(Provider<ClipboardManager> clipboardProvider) {
        this.clipboardProvider = clipboardProvider;
    }

    public ClipboardHelper get() {
        return new ClipboardHelper((ClipboardManager) this.clipboardProvider.get());
    }
}
