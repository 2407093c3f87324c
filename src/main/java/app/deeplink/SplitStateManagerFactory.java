/*
 * Creates a SplitManager from five inputs, each pulled from its own provider on every get() call:
 * the context, an AuthRepository, the SessionManager, a SharedPrefsStore and the
 * DeveloperSettings. A fixed SDK key string is passed as well. SplitRepositoryFactory and
 * SplitStateManagerDecoratorFactory take this SplitManager type through their providers.
 */
package app.deeplink;

import android.content.Context;

import javax.inject.Provider;

import app.account.flow.AuthRepository;
import app.account.support.SessionManager;
import app.account.support.SplitManager;
import app.attribution2.DeveloperSettings;
import app.auth.prefs.SharedPrefsStore;
import dagger.internal.Factory;

public final class SplitStateManagerFactory implements Factory {
  public final ApiModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthRepository> usersRepositoryProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies a SharedPrefsStore, the type UserIdProviderFactory builds over shared preferences.
   */
  public final Provider<SharedPrefsStore> userIdProvider;

  public final Provider<DeveloperSettings> devSettingsProvider;

  public SplitStateManagerFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<AuthRepository> usersRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<SharedPrefsStore> userIdProvider,
      Provider<DeveloperSettings> devSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.userIdProvider = userIdProvider;
    this.devSettingsProvider = devSettingsProvider;
  }

  @Override
  public Object get() {
    // All five providers are resolved before construction, so a failing dependency aborts get()
    // before any SplitManager is created.
    Context context = contextProvider.get();
    AuthRepository usersRepository = usersRepositoryProvider.get();
    SessionManager sessionManager = sessionManagerProvider.get();
    SharedPrefsStore userIds = userIdProvider.get();
    DeveloperSettings devSettings = devSettingsProvider.get();
    // The key string is the second constructor argument, between the context and the repositories.
    return new SplitManager(context, "YOUR_SPLIT_SDK_KEY", usersRepository, sessionManager, userIds, devSettings);
  }
}
