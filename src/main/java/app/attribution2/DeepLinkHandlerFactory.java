/*
 * Dagger factory that builds a new DeepLinkProcessor on every get(). settingsProvider supplies the
 * SnapCreativeKitApi and repositoryProvider the SnapMediaFactory, and they are passed in the order
 * context, SnapCreativeKitApi, SnapMediaFactory.
 */
package app.attribution2;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeepLinkHandlerFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<SnapCreativeKitApi> settingsProvider;
  public final Provider<SnapMediaFactory> repositoryProvider;

  @Override
  public DeepLinkProcessor get()  {
    // Every call pulls fresh values from the providers, and nothing is cached here.
    return new DeepLinkProcessor(contextProvider.get(),settingsProvider.get(),repositoryProvider.get());
  }

  public DeepLinkHandlerFactory(
      Provider<Context> contextProvider, Provider<SnapCreativeKitApi> settingsProvider,
      Provider<SnapMediaFactory> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
