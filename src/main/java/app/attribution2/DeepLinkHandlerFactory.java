package app.attribution2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeepLinkHandlerFactory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<e.q.a.a.i.d.a> settingsProvider;
  public final Provider<e.q.a.a.i.g.a> repositoryProvider;

  @Override
  public DeepLinkProcessor get()  {
    return new DeepLinkProcessor(contextProvider.get(),settingsProvider.get(),repositoryProvider.get());
  }

  public DeepLinkHandlerFactory(
      Provider<Context> contextProvider, Provider<e.q.a.a.i.d.a> settingsProvider,
      Provider<e.q.a.a.i.g.a> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }
}
