/*
 * Dagger factory that builds a new ClipboardPresenter on every get call, pulling a fresh
 * ClipboardHelper from the injected provider each time.
 */
package app.clipboard;

import dagger.internal.Factory;

import app.account.support.ClipboardHelper;

import javax.inject.Provider;

public final class ToastPresenterFactory implements Factory {
  public final Provider<ClipboardHelper> modelProvider;

  public ToastPresenterFactory(Provider<ClipboardHelper> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public ClipboardPresenter get() {
    return new ClipboardPresenter(this.modelProvider.get());
  }
}
