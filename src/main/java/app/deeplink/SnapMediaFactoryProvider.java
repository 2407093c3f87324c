/*
 * Gets the Creative Kit media factory for the provided context on each get() call.
 */
package app.deeplink;

import android.content.Context;

import com.snapchat.kit.sdk.SnapCreative;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnapMediaFactoryProvider implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public SnapMediaFactoryProvider(ApplicationHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Pairs with SnapCreativeApiFactory: both read the same kind of context provider, but that
    // class yields the API and this one yields the media factory.
    return SnapCreative.getMediaFactory(context);
  }
}
