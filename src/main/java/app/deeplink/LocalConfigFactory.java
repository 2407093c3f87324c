/*
 * Assembles a LocalSplitConfig from a SplitStateManagerDecorator and a SettingsStore, both fetched
 * from their providers on each get() call, so each call builds a new config. The decorator input
 * is the type SplitStateManagerDecoratorFactory produces around a SplitManager.
 */
package app.deeplink;

import javax.inject.Provider;

import app.featureflags.LocalSplitConfig;
import app.featureflags.SplitStateManagerDecorator;
import app.navigation.SettingsStore;
import dagger.internal.Factory;

public final class LocalConfigFactory implements Factory {
  public final ApiModule module;

  public final Provider<SplitStateManagerDecorator> splitStateManagerDecoratorProvider;

  public final Provider<SettingsStore> localConfigSettingsProvider;

  public LocalConfigFactory(ApiModule module,
      Provider<SplitStateManagerDecorator> splitStateManagerDecoratorProvider,
      Provider<SettingsStore> localConfigSettingsProvider) {
    this.module = module;
    this.splitStateManagerDecoratorProvider = splitStateManagerDecoratorProvider;
    this.localConfigSettingsProvider = localConfigSettingsProvider;
  }

  @Override
  public Object get() {
    SplitStateManagerDecorator splitStateManagerDecorator = splitStateManagerDecoratorProvider.get();
    // Both providers are read before construction, so if either one fails, get() stops before any
    // config exists.
    SettingsStore localConfigSettings = localConfigSettingsProvider.get();
    return new LocalSplitConfig(splitStateManagerDecorator, localConfigSettings);
  }
}
