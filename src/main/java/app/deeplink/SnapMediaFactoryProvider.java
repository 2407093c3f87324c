package app.deeplink;

import android.content.Context;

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
    // Uses the same kit component lookup as SnapCreativeApiFactory. Each get() creates a new
    // wrapper.
    e.q.a.a.i.e.b creativeHelper = ((e.q.a.a.i.c) e.q.a.a.b.a(context)).c.get();
    return new e.q.a.a.i.g.a(creativeHelper);
  }
}
