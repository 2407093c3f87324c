/*
 * Dagger factory that creates a new DeepLinkResultListener from the provided Context on each get()
 * call.
 */
package app.attribution2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeepLinkListenerFactory implements Factory {

  public final Provider<Context> contextProvider;

  @Override
  public DeepLinkResultListener get()   {
    return new DeepLinkResultListener(contextProvider.get());
  }

  public DeepLinkListenerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
