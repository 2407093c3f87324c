/*
 * Builds a SplitRepository from a Moshi instance and a SplitManager, both fetched from their
 * providers each time get() runs.
 */
package app.deeplink;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import app.account.support.SplitManager;
import app.featureflags.SplitRepository;
import dagger.internal.Factory;

public final class SplitRepositoryFactory implements Factory {
  public final ApiModule module;

  public final Provider<Moshi> moshiProvider;

  public final Provider<SplitManager> splitStateManagerProvider;

  public SplitRepositoryFactory(ApiModule module, Provider<Moshi> moshiProvider,
      Provider<SplitManager> splitStateManagerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.splitStateManagerProvider = splitStateManagerProvider;
  }

  @Override
  public Object get() {
    Moshi moshi = moshiProvider.get();
    SplitManager splitStateManager = splitStateManagerProvider.get();
    // Each call builds a new repository; whether repositories from separate calls share a
    // SplitManager depends on what the provider returns.
    return new SplitRepository(moshi, splitStateManager);
  }
}
