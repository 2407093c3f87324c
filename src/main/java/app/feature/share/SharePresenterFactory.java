/*
 * Dagger factory that creates a new ImageDownloadPresenter on every get call, using a
 * FileDownloader taken from the injected provider at that time.
 */
package app.feature.share;

import dagger.internal.Factory;

import app.account.support.FileDownloader;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory {
  public final Provider<FileDownloader> modelProvider;

  public SharePresenterFactory(final Provider<FileDownloader> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageDownloadPresenter get() {
    return new ImageDownloadPresenter(this.modelProvider.get());
  }
}
