/*
 * Gets the Snap Creative Kit API object for the context supplied by the provider and returns it
 * untyped for the caller to cast.
 */
package app.deeplink;

import android.content.Context;

import com.snapchat.kit.sdk.SnapCreative;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SnapCreativeApiFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public SnapCreativeApiFactory(ApplicationHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The context comes from the provider; the held module plays no part in this call.
    Context context = contextProvider.get();
    // A new instance is returned per call.
    return SnapCreative.getApi(context);
  }
}
