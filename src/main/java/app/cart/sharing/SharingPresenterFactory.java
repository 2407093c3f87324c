/*
 * Dagger factory that builds a SharingPresenter from a file downloader, a deep-link processor and
 * an Instagram share helper, each pulled from its own provider.
 */
package app.cart.sharing;

import app.account.support.FileDownloader;
import app.account.support.InstagramShareHelper;
import app.attribution2.DeepLinkProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingPresenterFactory implements Factory {

    public final Provider<FileDownloader> repositoryProvider;
    public final Provider<DeepLinkProcessor> dataSourceProvider;
    public final Provider<InstagramShareHelper> useCaseProvider;

    public SharingPresenterFactory(final Provider<FileDownloader> repositoryProvider, final Provider<DeepLinkProcessor> dataSourceProvider, final Provider<InstagramShareHelper> useCaseProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Each call constructs a new presenter; whether the three dependencies are shared depends on
     * how their providers are bound.
     */
    @Override
    public Object get() {

        final FileDownloader fileDownloader = this.repositoryProvider.get();
        final DeepLinkProcessor deepLinkProcessor = this.dataSourceProvider.get();
        final InstagramShareHelper shareHelper = this.useCaseProvider.get();
        return new SharingPresenter(fileDownloader, deepLinkProcessor, shareHelper);
    }
}
