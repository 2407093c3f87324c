/*
 * Dagger factory for BrandPhraseRepository: each get() pulls the service, preference manager and
 * context from their providers and builds a new repository, without caching one.
 */
package app.account.flow;

import android.content.Context;

import com.main.gopuff.data.source.api.BrandPhrasesService;

import app.storage.prefs.PrefManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BrandPhraseRepositoryFactory implements Factory<BrandPhraseRepository> {

  public final Provider<BrandPhrasesService> brandPhrasesServiceProvider;

  public final Provider<PrefManager> prefsProvider;

  public final Provider<Context> contextProvider;

  public BrandPhraseRepositoryFactory(Provider<BrandPhrasesService> brandPhrasesServiceProvider,
      Provider<PrefManager> prefsProvider, Provider<Context> contextProvider) {
    this.brandPhrasesServiceProvider = brandPhrasesServiceProvider;
    this.prefsProvider = prefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandPhraseRepository get() {
    // Arguments follow the constructor order service, prefs, context.
    return new BrandPhraseRepository(brandPhrasesServiceProvider.get(), prefsProvider.get(), contextProvider.get());
  }
}
