/*
 * Opens the app's private shared preferences file named prefs through the context supplied by its
 * provider.
 */
package app.deeplink;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SharedPreferencesFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<Context> contextProvider;

  public SharedPreferencesFactory(ApplicationHolder module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Android returns the same instance for the same file name, and MODE_PRIVATE restricts the
    // file to this app's own user ID.
    return context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
  }
}
