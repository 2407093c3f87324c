/*
 * Provides the AndroidX LocalBroadcastManager for the held application.
 */
package app.deeplink;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;

public final class LocalBroadcastManagerFactory implements Factory {
  public final ApplicationHolder module;

  public LocalBroadcastManagerFactory(ApplicationHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideLocalBroadcastManager(module);
  }

  /**
   * The application itself is passed as the context; the library keeps one manager per process, so
   * every call yields the same object.
   */
  public static LocalBroadcastManager provideLocalBroadcastManager(ApplicationHolder module) {
    return LocalBroadcastManager.getInstance(module.application);
  }
}
