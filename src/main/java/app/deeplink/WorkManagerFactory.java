/*
 * Returns the WorkManager for the context supplied by its provider.
 */
package app.deeplink;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkManagerFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public WorkManagerFactory(ApplicationHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // The class is referenced by its full name rather than imported, and WorkManager.getInstance
    // gives the process-wide WorkManager instead of a new object.
    return androidx.work.WorkManager.getInstance(context);
  }
}
