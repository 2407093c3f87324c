/*
 * Dagger factory that builds a new FileDownloader once per get call, around the Context its
 * provider supplies.
 */
package app.account.support;

import android.content.Context;

import javax.inject.Provider;

public final class MediaDownloaderFactory implements dagger.internal.Factory<FileDownloader> {
    public final Provider<Context> contextProvider;

    public MediaDownloaderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public FileDownloader get() {
        return new FileDownloader((Context) this.contextProvider.get());
    }
}
