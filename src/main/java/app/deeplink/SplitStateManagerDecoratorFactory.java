/*
 * Wraps the SplitManager from its provider in a SplitStateManagerDecorator, making a new decorator
 * on each get() call.
 */
package app.deeplink;

import javax.inject.Provider;

import app.account.support.SplitManager;
import app.featureflags.SplitStateManagerDecorator;
import dagger.internal.Factory;

public final class SplitStateManagerDecoratorFactory implements Factory {
  public final ApiModule module;

  public final Provider<SplitManager> splitStateManagerProvider;

  public SplitStateManagerDecoratorFactory(ApiModule module,
      Provider<SplitManager> splitStateManagerProvider) {
    this.module = module;
    this.splitStateManagerProvider = splitStateManagerProvider;
  }

  @Override
  public Object get() {
    SplitManager splitStateManager = splitStateManagerProvider.get();
    // This decorator type is the input that LocalConfigFactory takes through its provider to build
    // a LocalSplitConfig.
    return new SplitStateManagerDecorator(splitStateManager);
  }
}
