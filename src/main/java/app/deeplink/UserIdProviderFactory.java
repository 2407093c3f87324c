/*
 * Wraps the SharedPreferences from its provider in a new SharedPrefsStore on each get() call.
 */
package app.deeplink;

import android.content.SharedPreferences;

import javax.inject.Provider;

import app.auth.prefs.SharedPrefsStore;
import dagger.internal.Factory;

public final class UserIdProviderFactory implements Factory {
  public final ApplicationHolder module;

  public final Provider<SharedPreferences> preferencesProvider;

  public UserIdProviderFactory(ApplicationHolder module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    // SplitStateManagerFactory takes this same SharedPrefsStore type through its userIdProvider
    // field.
    return new SharedPrefsStore(preferences);
  }
}
